package app.analytics

import android.os.SystemClock
import app.callbacks.DecoderStats
import app.callbacks.PlayerEvent
import app.callbacks.ResultCallback
import app.callbacks.TransportDispatcher
import app.playerutil.ListenerRegistry
import app.source.LoadData
import app.source.MediaSource
import sink.AudioSinkConfig

/**
 * Sends the renderers' and sources' events to every [AnalyticsListener] added to [listeners]:
 * renderer events as a named [PlayerEvent], a format change with its event time.
 */
class AnalyticsCollector {
    val listeners = ListenerRegistry()

    private val createdRealtimeMs = SystemClock.elapsedRealtime()

    fun handleEvent(event: PlayerEvent?) =
        listeners.sendEvent(-1, ResultCallback(AnalyticsListener.Timing(SystemClock.elapsedRealtime()), event))

    fun onAudioStats(stats: DecoderStats) = handleEvent(PlayerEvent("audioStats", stats))

    fun onAudioSinkConfig(config: AudioSinkConfig) = handleEvent(PlayerEvent("audioSinkConfig", config))

    fun onAudioDecoderReleased(decoderName: String) = handleEvent(PlayerEvent("audioDecoderReleased", decoderName))

    fun onAudioSinkError(error: Exception) = handleEvent(PlayerEvent("audioSinkError", error))

    fun onVideoCodecError(error: Exception) = handleEvent(PlayerEvent("videoCodecError", error))

    /**
     * The window and period go in the event time, the load data is the value.
     */
    fun onFormatChanged(windowIndex: Int, periodId: MediaSource.PeriodId?, loadData: LoadData?) {
        val now = SystemClock.elapsedRealtime()
        val eventTime = AnalyticsEventListener.EventTime(now, windowIndex, periodId)
        listeners.sendEvent(-1, TransportDispatcher(eventTime, loadData, now - createdRealtimeMs))
    }
}
