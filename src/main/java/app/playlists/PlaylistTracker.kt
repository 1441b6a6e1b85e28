package app.playlists

import android.net.Uri

/**
 * Tracks media playlists; [load] starts loading a playlist's uri.
 */
class PlaylistTracker(private val load: (Uri) -> Unit) {
    /**
     * One media playlist; [loadPending] is set while a reload is scheduled.
     */
    inner class MediaPlaylistBundle {
        var loadPending = false

        fun loadPlaylistImmediately(uri: Uri) = load(uri)
    }
}
