package app.player

import app.callbacks.PlayerError
import app.media.Timeline

/** Told of the player's changes; each call comes from one event sent through the player's listeners. */
interface PlayerListener {
    fun onTimelineChanged(timeline: Timeline, reason: Int)

    /** The position jumped; [windowStartPositionUs] is the new position in its window. */
    fun onPositionDiscontinuity(oldWindowIndex: Int, windowStartPositionUs: Long, reason: Int)

    fun onLoadingChanged(isLoading: Boolean)

    fun onIsLoadingChanged(isLoading: Boolean)

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    fun onPlayerError(error: PlayerError?)

    fun onAvailableCommandsChanged(commands: Set<Int>)

    fun onVideoSizeChanged(videoSize: VideoDimensions)

    fun onAudioSessionIdChanged(audioSessionId: Int)

    fun onMetadata(metadata: L0.s_2)

    fun onCues(cues: N0.b_2)
}
