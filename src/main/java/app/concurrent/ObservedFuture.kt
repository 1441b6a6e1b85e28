package app.concurrent

import app.tasks.MixedTaskRunnable

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * A future whose outcome is checked when it is done, so a failure nobody waits for is still reported.
 */
class ObservedFuture<T>(callable: Callable<T>) : FutureTask<T>(callable) {
    override fun done() {
        MixedTaskRunnable(this, 2).run()
    }
}
