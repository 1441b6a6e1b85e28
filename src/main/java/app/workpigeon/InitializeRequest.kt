package app.workpigeon

/**
 * The Dart side's initialize call: the handle of its callback dispatcher.
 */
data class InitializeRequest(val callbackHandle: Long)
