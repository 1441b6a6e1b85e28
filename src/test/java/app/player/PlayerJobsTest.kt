/*
 * Drives PlayerImpl through its internal media update message and other dispatch tasks, recording
 * every listener callback as a short string in got through rec. item builds a one-period timeline,
 * and snap wraps timelines in a snapshot starting at 5000000. update posts a snapshot with an ack
 * count and an optional discontinuity reason, and holders seeds source holders whose count an
 * update must match. idle drains the main looper, for work the player posts rather than runs at
 * once.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.callbacks.*
import app.channel.tasks.ResultDispatchTask
import app.constraints.trackers.TrackerRunnable
import app.media.Timeline
import app.playerutil.ListenerRegistry
import app.playerutil.StateHandler
import app.scheduler.CallbackAdapter
import app.source.MediaSource.PeriodId
import app.tasks.AudioManagerProvider
import app.tasks.CallbackRunnable
import app.tasks.MixedTaskRunnable
import app.video.VideoEventDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.StateMapper
import veltetra.FlutterCallbackRouter

@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<String>()
    private val rec = object : PlayerListener {
        override fun onTimelineChanged(t: Timeline, r: Int) { got += "timeline $r" }
        override fun onPositionDiscontinuity(w: Int, us: Long, r: Int) { got += "jump $w $us $r" }
        override fun onLoadingChanged(l: Boolean) { got += "loading $l" }
        override fun onIsLoadingChanged(l: Boolean) { got += "isLoading $l" }
        override fun onPlayerStateChanged(p: Boolean, s: Int) { got += "state $p $s" }
        override fun onPlayWhenReadyChanged(p: Boolean, r: Int) { got += "pwr $p $r" }
        override fun onPlayerError(e: PlayerError?) { got += "error ${e?.message}" }
        override fun onAvailableCommandsChanged(c: Set<Int>) { got += "commands $c" }
        // Reads the player's stored size inside the callback, to check that it was stored before
        // listeners ran.
        override fun onVideoSizeChanged(v: VideoDimensions) { got += "size ${v.width} ${player.videoSize?.width}" }
        override fun onAudioSessionIdChanged(id: Int) { got += "session $id" }
        override fun onMetadata(m: L0.s_2) { got += "metadata ${m.presentationTimeUs}" }
        override fun onCues(c: N0.b_2) { got += "cues ${c.cues}" }
    }
    private val player: PlayerImpl = PlayerImpl(ctx).also { it.listeners.add(rec) }

    private fun item(uid: String, offsetUs: Long = 0L) = Timeline(listOf(Timeline.Period(uid, 0, offsetUs)))
    private fun snap(vararg items: Timeline, id: PeriodId = PeriodId("a")) =
        PlaybackSnapshot(PlaylistTimeline(arrayOf(*items)), id, startPositionUs = 5_000_000L)
    private fun update(info: PlaybackSnapshot, acks: Int = 0, reason: Int? = 2) =
        DispatchRunnable(0, player, PlayerInternal.MediaUpdate(info, acks, reason != null, reason ?: 0)).run()
    private fun holders(n: Int) = repeat(n) { player.sourceHolders += PlayerImpl.SourceHolder(item("x")) }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun updateFillsHoldersAndReportsTheJump() {
        holders(2)
        player.playbackInfo = snap(item("a"), item("b"), id = PeriodId("b"))
        val a = item("a", 2_000_000L)
        val b = item("b")
        update(snap(a, b))
        assertEquals(listOf(a, b), player.sourceHolders.map { it.timeline })
        // The jump's 7000000 equals the snapshot's 5000000 start plus the 2000000 offset of the
        // new first period a.
        assertEquals(listOf("timeline 1", "jump 1 7000000 2"), got)
    }

    @Test
    fun discontinuityWaitsForLastAckAndAdKeepsItsPosition() {
        holders(1)
        player.pendingOperationAcks = 2
        val info = snap(item("a", 2_000_000L), id = PeriodId("a", 0))
        // With two acks pending, one ack leaves one outstanding, so nothing is reported yet.
        update(info, acks = 1, reason = 4)
        assertTrue(got.isEmpty())
        // This second ack clears the count; reason 4 from the first update is still reported even
        // though this one has none, and the 5000000 position leaves out the 2000000 offset.
        update(info, acks = 1, reason = null)
        assertSame(info, player.playbackInfo)
        assertEquals(listOf("timeline 1", "jump -1 5000000 4"), got)
    }

    @Test
    fun emptiedTimelineResetsMaskAndCountMismatchFails() {
        player.playbackInfo = snap(item("a"))
        player.maskingWindowIndex = 3
        player.maskingPositionMs = 900L
        update(snap(), reason = null)
        assertTrue(player.maskingWindowIndex == -1 && player.maskingPositionMs == 0L)
        // This snapshot has one period while sourceHolders is empty, and that count mismatch must
        // throw.
        assertThrows(IllegalStateException::class.java) { update(snap(item("a"))) }
    }

    @Test
    fun videoSizeIsStoredThenSent() {
        DispatchRunnable(9, VideoEventDispatcher(player.componentListener), VideoDimensions(640, 360)).run()
        // Both numbers are 640, so videoSize is set before listeners hear of it.
        assertEquals(listOf("size 640 640"), got)
    }

    @Test
    fun audioSessionIdReachesRenderersAndListeners() {
        val sent = mutableListOf<String>()
        val renderers = (1..3).associateWith { track -> QueuedPlayerMessage.Target { t, v -> sent += "$track: $t $v" } }
        val p = PlayerImpl(ctx, renderers).also { it.listeners.add(rec) }
        MixedTaskRunnable(p, 1).run()
        val id = p.audioSessionState.state as Int
        // The id is generated at once, but listeners hear of it only after the main looper runs.
        assertTrue(id > 0 && got.isEmpty())
        idle()
        assertEquals(listOf("session $id"), got)
        // Only renderers 1 and 2 get the id, both with message type 10, and renderer 3 gets
        // nothing.
        assertEquals(listOf("1: 10 $id", "2: 10 $id"), sent)
    }

    @Test
    fun mappedStateIsSetAtOncePublishedOnlyOnLiveThread() {
        val published = mutableListOf<Any?>()
        val listener = StateHandler.ChangeListener { old, new -> published.addAll(listOf(old, new)) }
        val live = StateHandler(1, Handler(Looper.getMainLooper()), listener)
        ResultDispatchTask(1, live, StateMapper { it as Int + 1 }).run()
        // The mapped state is applied synchronously, while the listener call is posted to the
        // handler.
        assertTrue(live.state == 2 && published.isEmpty())
        idle()
        assertEquals(listOf(1, 2), published)
        val thread = HandlerThread("ended").apply { start() }
        val ended = StateHandler(1, Handler(thread.looper), listener)
        // The thread ends before use, so the posted publish cannot run: state still becomes 6, but
        // publishedState stays 1.
        thread.apply { quit(); join() }
        ResultDispatchTask(1, ended, StateMapper { it as Int + 5 }).run()
        assertTrue(ended.state == 6 && ended.publishedState == 1)
    }

    @Test
    fun listenerEventsCallTheirCallbacks() {
        val info = PlaybackSnapshot(Timeline(emptyList()), PeriodId("a"), 0, 0, 3, PlayerError("bad"), true, true, 1)
        player.availableCommands = setOf(1, 2)
        listOf<ListenerRegistry.Event>(EventDispatcher(info, 0), TransportDispatcher(info, 0),
            ResultCallback(info, 0), ResultListener(player, 0), CallbackAdapter(L0.s_2(42L, emptyList()), 0),
            FlutterCallbackRouter(info, 2), FlutterCallbackRouter(N0.b_2(listOf("hi"), 0L), 0))
            .forEach { player.listeners.sendEvent(0, it) }
        // Seven events produce eight strings, so one of them reaches two callbacks.
        assertEquals(listOf("loading true", "isLoading true", "state true 3", "error bad",
            "commands [1, 2]", "metadata 42", "pwr true 1", "cues [hi]"), got)
    }

    @Test
    fun noisyPausesOnlyWhileRegistered() {
        val manager = player.becomingNoisyManager
        val noisy = Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        player.setPlayWhenReadyForReason(1, true)
        // Cleared so that only the callbacks caused by the noisy broadcast are checked.
        got.clear()
        manager.setEnabled(true)
        ctx.sendBroadcast(noisy)
        idle()
        assertEquals(listOf("state false 1", "pwr false 3"), got)
        player.setPlayWhenReadyForReason(1, true)
        manager.setEnabled(false)
        // Running the receiver directly after disabling must not pause, and no receiver may stay
        // registered.
        CallbackRunnable(manager.receiver, 0).run()
        idle()
        assertTrue(player.playbackInfo.playWhenReady)
        assertFalse(shadowOf(ctx).hasReceiverForIntent(noisy))
    }

    @Test
    fun obtainWaitsForTheFetch() {
        AudioManagerProvider.audioManager = null
        // With the cached manager cleared, obtain must fetch the system audio service itself.
        assertSame(ctx.getSystemService(Context.AUDIO_SERVICE), AudioManagerProvider.obtain(ctx))
    }

    @Test
    fun messageIsProcessedEvenWhenTargetFails() {
        val failing = QueuedPlayerMessage({ _, _ -> throw PlayerError("bad") }, 1, null)
        val e = assertThrows(RuntimeException::class.java) { TrackerRunnable(1, player, failing).run() }
        // The target's PlayerError comes back wrapped in a RuntimeException, yet the message is
        // still marked processed.
        assertTrue(e.cause is PlayerError && failing.isProcessed)
    }
}
