package app.analytics

import app.source.MediaSource

/**
 * Hears a timed value, such as a source's format change with its load data.
 */
interface AnalyticsEventListener {
    /**
     * elapsedMs is the time since the collector that sent the event was made.
     */
    fun onEvent(eventTime: EventTime?, value: Any?, elapsedMs: Long)

    /**
     * When (SystemClock.elapsedRealtime, in ms) and where (window index, period) an event happened.
     */
    class EventTime(val realtimeMs: Long, val windowIndex: Int, val periodId: MediaSource.PeriodId?)
}
