package app.callbacks

/**
 * The playback thread's side of the player. It reports to PlayerImpl through [MediaUpdate]s, each
 * run there as DispatchRunnable(0, player, update).
 */
class PlayerInternal {
    /**
     * A new snapshot that acknowledges [operationAcks] of the player's pending operations and, when
     * [hasDiscontinuity] is set, reports a position discontinuity for [discontinuityReason].
     */
    class MediaUpdate(
        val playbackInfo: PlaybackSnapshot,
        val operationAcks: Int,
        val hasDiscontinuity: Boolean,
        val discontinuityReason: Int,
    )
}
