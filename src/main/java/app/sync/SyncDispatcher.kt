package app.sync

import java.util.concurrent.CountDownLatch

/**
 * Runs deferred tasks once [gate] is open, each on a freshly refreshed [state].
 */
class SyncDispatcher {
    @JvmField
    val gate = Gate()

    @JvmField
    val state = State()

    /** Closed until [open]; [enter] waits for it. */
    class Gate {
        private val opened = CountDownLatch(1)

        fun open() = opened.countDown()

        fun enter() = opened.await()
    }

    /** Guarded by [lock]; [generation] counts the refreshes. */
    class State {
        @JvmField
        val lock = Any()

        @JvmField
        var generation = 0

        fun refresh() {
            generation++
        }
    }
}
