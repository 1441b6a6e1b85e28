package app.playlist

import app.analytics.AnalyticsCollector

/**
 * The player's list of media sources; their events go to [eventListener].
 */
class Playlist(val eventListener: AnalyticsCollector)
