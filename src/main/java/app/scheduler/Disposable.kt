package app.scheduler

/**
 * Handle of a registration; dispose undoes it.
 */
interface Disposable {
    fun dispose()
}
