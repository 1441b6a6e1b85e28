package app.streams

/**
 * Wraps one stream's sample queues and tells [callback] when it is prepared and when it wants to
 * load more.
 */
class StreamWrapper(val callback: Callback) {
    var released = false

    var prepared = false

    /**
     * Prepares once, and never after release.
     */
    fun maybeFinishPrepare() {
        if (released || prepared) return
        prepared = true
        callback.onPrepared(this)
    }

    interface Callback {
        fun onPrepared(wrapper: StreamWrapper)

        fun onContinueLoadingRequested(source: StreamWrapper)
    }
}
