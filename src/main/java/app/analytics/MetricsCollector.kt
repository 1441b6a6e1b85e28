package app.analytics

import android.content.Context
import android.media.metrics.MediaMetricsManager
import android.media.metrics.PlaybackSession

/**
 * Opens a media-metrics playback session; the player's state events, metrics and network events
 * are reported to it. Without a media metrics service (before API 31) it throws.
 */
class MetricsCollector(context: Context) {
    val playbackSession: PlaybackSession =
        context.getSystemService(MediaMetricsManager::class.java)!!.createPlaybackSession()
}
