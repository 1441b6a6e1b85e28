package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that plug-in method calls run on, away from the main thread. */
object IoScheduler {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}
