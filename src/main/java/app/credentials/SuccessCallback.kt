package app.credentials

/**
 * The body of a task's success listener: it is handed the task's result.
 */
fun interface SuccessCallback {
    operator fun invoke(result: Any?)
}
