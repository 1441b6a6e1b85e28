// Stand-in for WorkManager's operation launcher.
package G2

import H2.W_2

import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

object F_2 {
    /** Runs block on executor as a trace section named label; the future ends when the block does. */
    fun a(tracer: W_2.Tracer, label: String, executor: Executor, block: () -> Unit): Future<Unit> {
        val operation = FutureTask { tracer.trace(label, block) }
        executor.execute(operation)
        return operation
    }
}
