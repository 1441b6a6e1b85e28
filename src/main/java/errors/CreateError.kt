package errors

/**
 * Base of the errors a create (or save) request ends with; [type] is the code that tells them
 * apart.
 */
abstract class CreateError(val type: String, message: String?) : Exception(message)
