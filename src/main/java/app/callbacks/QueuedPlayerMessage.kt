package app.callbacks

/** A message for [target]: [type] and [payload] are handed to it on delivery. */
class QueuedPlayerMessage(val target: Target, val type: Int, val payload: Any?) {
    /** Takes player messages (a renderer, for example); handleMessage may throw PlayerError. */
    fun interface Target {
        fun handleMessage(messageType: Int, payload: Any?)
    }

    /** Set once delivery was tried, whether or not it threw. */
    @Volatile
    var isProcessed = false
        private set

    @Volatile
    var isDelivered = false
        private set

    @Synchronized
    fun markAsProcessed(delivered: Boolean) {
        isDelivered = delivered
        isProcessed = true
    }
}
