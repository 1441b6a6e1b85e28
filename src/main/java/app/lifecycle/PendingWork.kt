package app.lifecycle

import java.util.ArrayDeque

/**
 * Actions held back until their owner is ready; [execute] runs them in order, each once.
 */
class PendingWork(vararg actions: Runnable) {
    private val queue = ArrayDeque(actions.asList())

    companion object {
        @JvmStatic
        fun execute(work: PendingWork) {
            while (true) {
                val action = synchronized(work.queue) { work.queue.poll() } ?: return
                action.run()
            }
        }
    }
}
