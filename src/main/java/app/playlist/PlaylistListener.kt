package app.playlist

/**
 * Passes one source's events on to [owner]'s event listener.
 */
class PlaylistListener(val owner: Playlist)
