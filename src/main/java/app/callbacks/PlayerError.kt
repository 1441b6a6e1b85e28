package app.callbacks

/** A playback failure. */
class PlayerError(message: String?, cause: Throwable? = null) : Exception(message, cause)
