// Stand-in for androidx's CallbackToFutureAdapter: a future that a callback settles through its Completer.
package androidx.concurrent.futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object CallbackToFutureAdapter {
    interface Resolver<T> {
        /** Keeps the completer; the returned value only labels the future. */
        fun attachCompleter(completer: Completer<T>): Any?
    }

    class Completer<T>(private val future: CompletableFuture<T>) {
        /** Settles the future; false if it was already settled. */
        fun set(value: T): Boolean = future.complete(value)
    }

    fun <T> getFuture(resolver: Resolver<T>): Future<T> {
        val future = CompletableFuture<T>()
        resolver.attachCompleter(Completer(future))
        return future
    }
}
