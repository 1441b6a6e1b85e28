package sync

import java.util.concurrent.CountDownLatch

/**
 * Opens once a task is done; waiters use await.
 */
class CompletionSignal : CountDownLatch(1) {
    fun signal() = countDown()
}
