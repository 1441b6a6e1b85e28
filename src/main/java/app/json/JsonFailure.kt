package app.json

/**
 * Thrown when JSON can't be read into, or made from, an object.
 */
class JsonFailure(message: String?) : RuntimeException(message)
