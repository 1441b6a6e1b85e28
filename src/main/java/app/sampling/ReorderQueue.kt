package app.sampling

import app.mediautil.ParsableBytes

/**
 * Holds SEI messages until their presentation order is known.
 */
object ReorderQueue {
    /**
     * Gets each message in presentation order: [request] is its time in us, [x] its bytes.
     */
    interface UpdateListener {
        fun onRequest(request: Long, x: ParsableBytes?)
    }
}
