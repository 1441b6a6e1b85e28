package app.callbacks

import app.media.Timeline
import app.source.MediaSource

/**
 * What the player is playing at one moment: the timeline and its current period, the start and
 * current positions (µs), the playback state (1 idle, 2 buffering, 3 ready, 4 ended), the error if
 * any, loading, and play-when-ready with the reason it last changed.
 */
data class PlaybackSnapshot(
    val timeline: Timeline,
    val periodId: MediaSource.PeriodId,
    val startPositionUs: Long = 0L,
    val positionUs: Long = 0L,
    val playbackState: Int = 1,
    val playbackError: PlayerError? = null,
    val isLoading: Boolean = false,
    val playWhenReady: Boolean = false,
    val playWhenReadyChangeReason: Int = 0,
)
