package player

/**
 * Where playback is, in ms.
 */
class PlaybackState(val positionMs: Long)
