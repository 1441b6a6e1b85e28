package app.conditions

/** Checks of the caller's state. */
object Conditions {
    /** Throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
