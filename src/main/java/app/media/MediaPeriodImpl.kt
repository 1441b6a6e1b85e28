package app.media

import app.extract.SeekMap

/**
 * A media period that is prepared once its sample queues are built and its seek map is known;
 * [onPrepared] hears it once.
 */
open class MediaPeriodImpl(private val onPrepared: (MediaPeriodImpl) -> Unit) {
    var sampleQueuesBuilt = false

    var seekMap: SeekMap? = null

    var prepared = false

    fun maybeFinishPrepare() {
        if (prepared || !sampleQueuesBuilt || seekMap == null) return
        prepared = true
        onPrepared(this)
    }
}
