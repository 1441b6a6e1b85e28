package app.dispatch

/**
 * A task that waits for a sync gate before it runs (see app.sync.SyncDispatcher).
 */
fun interface DeferredRunnable : Runnable
