package app.workers

import app.operations.QueuedOperation
import app.tasks.DispatchRunnable
import java.util.concurrent.Executors

/**
 * A thread of the [pool]; after each task it goes back to idle through DispatchRunnable kind 2.
 */
class Worker(private val pool: WorkerPool) {
    /** The task given last; it stays set after the task ends. */
    var lastTask: QueuedOperation? = null

    private val thread = Executors.newSingleThreadExecutor { Thread(it, "SqliteWorker").apply { isDaemon = true } }

    fun post(task: QueuedOperation) {
        lastTask = task
        thread.execute {
            try {
                task.runnable.run()
            } finally {
                DispatchRunnable(2, pool, this).run()
            }
        }
    }
}
