package video

import app.player.VideoDimensions

/**
 * The video renderer's events.
 */
object VideoEvents {
    fun interface Relay {
        fun onVideoSizeChanged(size: VideoDimensions)
    }
}
