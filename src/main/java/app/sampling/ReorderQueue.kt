package app.sampling

import app.mediautil.ParsableBytes

/**
 * Holds SEI messages until their presentation order is known.
 */
object ReorderQueue {
    /**
     * Gets each message in presentation order: [presentationTimeUs] is its time in us, [sei] its bytes.
     */
    interface SeiConsumer {
        fun consume(presentationTimeUs: Long, sei: ParsableBytes?)
    }
}
