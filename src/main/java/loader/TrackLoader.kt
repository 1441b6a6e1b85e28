package loader

import java.util.concurrent.atomic.AtomicInteger
import player.PlaybackState

/**
 * Picks the track to load for the playback position: [options] are the tracks' start positions in
 * ms, ascending, and [pendingIndex] is the track picked last (-1 before any).
 */
class TrackLoader(val options: LongArray) {
    val pendingIndex = AtomicInteger(-1)

    /**
     * The last track, from [start] on, that starts at or before the position; [start] itself when
     * the next one starts later.
     */
    fun resolveIndex(state: PlaybackState, options: LongArray, start: Int): Int {
        var index = start
        while (index + 1 < options.size && options[index + 1] <= state.positionMs) index++
        return index
    }
}
