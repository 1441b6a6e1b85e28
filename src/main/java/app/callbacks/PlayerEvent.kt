package app.callbacks

/**
 * One analytics event: what happened and its value, e.g. "audioSinkError" and the exception.
 */
class PlayerEvent(val name: String, val value: Any?)
