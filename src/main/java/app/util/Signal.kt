package app.util

import java.util.concurrent.CountDownLatch

/** A gate that starts closed; once opened it stays open, and waiters pass. */
class Signal {
    private val latch = CountDownLatch(1)

    fun open() = latch.countDown()

    /** Waits until the signal is open. */
    fun block() = latch.await()
}
