package app.source

import app.extract.SeekMap
import app.media.MediaPeriodImpl

/**
 * The period of a progressive stream, whose extractor hands it the seek map.
 */
class ProgressivePeriod(onPrepared: (MediaPeriodImpl) -> Unit) : MediaPeriodImpl(onPrepared) {
    /**
     * A null seek map leaves the period unprepared.
     */
    fun applySeekMap(seekMap: SeekMap?) {
        this.seekMap = seekMap
        maybeFinishPrepare()
    }
}
