package app.listeners

/**
 * Told the tracked value of a constraint when it changes; the value may be null.
 */
fun interface ConstraintListener<T> {
    fun onConstraintChanged(value: T?)
}
