package errors

/**
 * Base of the errors a get (sign-in) request ends with; [type] is the code that tells them apart.
 */
abstract class GetError(val type: String, message: String?) : Exception(message)
