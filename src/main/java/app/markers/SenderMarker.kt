package app.markers

/**
 * Marks the RTSP sender's three-argument DispatchRunnable constructor; it has no instances, so
 * callers pass null.
 */
class SenderMarker private constructor()
