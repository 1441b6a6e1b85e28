package app.executors

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

/**
 * Where the constraint trackers run their callbacks.
 */
class TaskExecutor {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Posts each task to the main looper. */
    val mainThreadExecutor: Executor = Executor { mainHandler.post(it) }
}
