/*
 * Holds a Flutter MethodChannel.Result and delivers one value to it through a ResultDispatchTask
 * posted on the main looper. reply sets replied and clears result before posting, so later calls
 * do nothing. The companion shares that main-thread handler and a fixed eight-thread executor.
 */
package app.channel.tasks

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base methodcall reply
 */
abstract class PendingResult(var result: MethodChannel.Result?) {
    var replied: Boolean = false

    fun reply(value: Serializable?) {
        if (replied) return
        replied = true
        val result = this.result
        this.result = null
        mainHandler.post(ResultDispatchTask(result, value))
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())

        // Shared fixed pool of eight worker threads.
        val executor: ExecutorService = Executors.newFixedThreadPool(8)
    }
}
