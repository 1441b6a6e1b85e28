package app.analytics

import app.callbacks.PlayerEvent

/**
 * The player's analytics listener: renderer events arrive as [PlayerEvent]s, source events with
 * their event time.
 */
interface AnalyticsListener : AnalyticsEventListener {
    fun onEvent(event: PlayerEvent?)

    /**
     * When an event happened, in SystemClock.elapsedRealtime milliseconds.
     */
    class Timing(val realtimeMs: Long)
}
