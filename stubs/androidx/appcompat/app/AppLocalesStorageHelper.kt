// Stand-in for appcompat's AppLocalesStorageHelper: the app locales kept in a file of the app, and a serial executor.
package androidx.appcompat.app

import android.content.Context

import app.constraints.trackers.TrackerRunnable

import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.Executor

object AppLocalesStorageHelper {
    /** The language tags stored in the file "app_locales", comma-separated; empty when none were stored. */
    @JvmStatic
    fun readLocales(context: Context): String {
        val file = File(context.filesDir, "app_locales")
        return if (file.exists()) file.readText().trim() else ""
    }

    /** Runs the tasks one after another on [executor], in the order they came. */
    class SerialExecutor(private val executor: Executor) : Executor {
        private val tasks = ArrayDeque<Runnable>()
        private var active: Runnable? = null

        @Synchronized
        override fun execute(task: Runnable) {
            tasks.add(TrackerRunnable(6, this, task))
            if (active == null) scheduleNext()
        }

        /** Hands the next waiting task to the executor; called when the running one ends. */
        @Synchronized
        fun scheduleNext() {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
