package app.callbacks

import android.content.Context
import android.os.Handler
import android.os.Looper

import app.analytics.AnalyticsCollector
import app.constraints.trackers.TrackerRunnable
import app.media.Timeline
import app.player.PlayerListener
import app.player.VideoDimensions
import app.playerutil.ListenerRegistry
import app.playerutil.StateHandler
import app.source.MediaSource
import app.tasks.BecomingNoisyManager

import veltetra.FlutterCallbackRouter

/**
 * The player as the application sees it, used on the thread that made it. [renderers] are its
 * renderers' message targets by track type (1 audio, 2 video). The playback thread's updates arrive
 * as DispatchRunnable(0, player, update); listeners learn of each change through [listeners].
 */
class PlayerImpl(val context: Context, private val renderers: Map<Int, QueuedPlayerMessage.Target> = emptyMap()) {
    private val applicationLooper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
    private val handler = Handler(applicationLooper)
    val listeners = ListenerRegistry()
    val analyticsCollector = AnalyticsCollector()
    val componentListener = ComponentListener(this)

    /** Enabled, it pauses the player when the audio output becomes noisy. */
    val becomingNoisyManager = BecomingNoisyManager(context, handler, componentListener)

    /** The audio session id, set off this thread and published here to EventDispatcher.onChanged. */
    val audioSessionState = StateHandler(0, handler, EventDispatcher(this, 0))
    var videoCounters = DecoderStats()
    var videoSize: VideoDimensions? = null
    var availableCommands: Set<Int> = emptySet()
    var playbackInfo = PlaybackSnapshot(PlaylistTimeline(emptyArray()), MediaSource.PeriodId(Unit))

    /** One per playlist item, in playlist order. */
    val sourceHolders = ArrayList<SourceHolder>()

    /** Filled by each period look-up. */
    val period = Timeline.Period()

    /** Operations sent to the playback thread that it has not acknowledged yet. */
    var pendingOperationAcks = 0
    var pendingDiscontinuity = false
    var pendingDiscontinuityReason = 0

    /** The window and position shown while the timeline is empty; -1 means none. */
    var maskingWindowIndex = -1
    var maskingPositionMs = 0L

    /** The window of the current period, or the masked window while the timeline is empty. */
    fun currentWindowIndex(): Int =
        if (playbackInfo.timeline.isEmpty()) maskingWindowIndex
        else playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period).windowIndex

    /** Throws IllegalStateException unless called on the thread that made the player. */
    fun verifyApplicationThread() {
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
    }

    /**
     * Sends the message to the renderer of [trackType], delivered later on this thread by
     * TrackerRunnable kind 1; without such a renderer nothing is sent.
     */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
        val renderer = renderers[trackType] ?: return
        handler.post(TrackerRunnable(1, this, QueuedPlayerMessage(renderer, messageType, payload)))
    }

    /** Sets play-when-ready for [reason] (3: the audio output became noisy). */
    fun setPlayWhenReadyForReason(reason: Int, playWhenReady: Boolean) {
        val info = playbackInfo.copy(playWhenReady = playWhenReady, playWhenReadyChangeReason = reason)
        updatePlaybackInfo(info, 0, false, 0, -9223372036854775807L, -1)
    }

    /**
     * Stores [info] and tells the listeners what changed from the snapshot before: the timeline
     * (for [timelineChangeReason]), a position discontinuity (with the window it left and the new
     * position in its window, µs), the error, loading, the playback state and play-when-ready.
     */
    fun updatePlaybackInfo(
        info: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldWindowIndex: Int,
    ) {
        val old = playbackInfo
        playbackInfo = info
        if (old.timeline != info.timeline) {
            listeners.sendEvent(0) { (it as PlayerListener).onTimelineChanged(info.timeline, timelineChangeReason) }
        }
        if (positionDiscontinuity) {
            listeners.sendEvent(11) {
                (it as PlayerListener).onPositionDiscontinuity(oldWindowIndex, discontinuityWindowStartPositionUs, discontinuityReason)
            }
        }
        if (old.playbackError != info.playbackError) {
            listeners.sendEvent(10, ResultCallback(info, 0))
        }
        if (old.isLoading != info.isLoading) {
            listeners.sendEvent(3, EventDispatcher(info, 0))
        }
        if (old.playWhenReady != info.playWhenReady || old.playbackState != info.playbackState) {
            listeners.sendEvent(-1, TransportDispatcher(info, 0))
        }
        if (old.playWhenReady != info.playWhenReady || old.playWhenReadyChangeReason != info.playWhenReadyChangeReason) {
            listeners.sendEvent(5, FlutterCallbackRouter(info, 2))
        }
    }

    /** One playlist item's source, with its latest timeline. */
    class SourceHolder(var timeline: Timeline)

    /** The player's own listener: renderer event dispatchers and the noisy receiver reach it through here. */
    class ComponentListener(val player: PlayerImpl)

    object Counters {
        /** Adds [stats] into [counters] under the counters' monitor, so a reader that takes it sees the whole update. */
        fun update(counters: DecoderStats, stats: DecoderStats) {
            synchronized(counters) {
                counters.decoderInitCount += stats.decoderInitCount
                counters.renderedOutputBufferCount += stats.renderedOutputBufferCount
                counters.droppedBufferCount += stats.droppedBufferCount
            }
        }
    }
}
