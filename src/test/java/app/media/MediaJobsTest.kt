/*
 * Drives media components through numbered dispatch runnables (Posted, TR, RD, CR, MR,
 * DispatchRunnable and others) and checks what each run delivers. Results land in got, either
 * through the rec analytics listener hooked to a player or through lambdas handed to the
 * components, so most tests assert on the order of got. The integer passed first to a runnable
 * picks which call it makes on its target, and each assertion ties one number to the event it must
 * yield.
 */
package app.media

import android.media.AudioAttributes
import android.media.metrics.*
import android.net.Uri
import android.util.Pair
import androidx.media3.exoplayer.rtsp.*
import app.analytics.*
import app.analytics.AnalyticsEventListener.EventTime
import app.audio.*
import app.callbacks.*
import app.callbacks.DispatchRunnable as Posted
import app.captions.*
import app.channel.tasks.*
import app.channel.tasks.ResultDispatchTask as RD
import app.constraints.trackers.TrackerRunnable as TR
import app.extract.*
import app.mediautil.*
import app.player.*
import app.playlist.*
import app.playlists.*
import app.scheduler.*
import app.sessions.*
import app.source.*
import app.streams.*
import app.tasks.CallbackRunnable as CR
import app.tasks.DispatchRunnable
import app.tasks.MixedTaskRunnable as MR
import app.video.*
import java.io.*
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.AudioDeviceInfoBuilder
import veltetra.*

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    private val rec = object : AnalyticsListener {
        // The one-argument event is stored as a name-to-value pair and the three-argument one as a
        // list, so assertions can tell the two paths apart.
        override fun onEvent(event: PlayerEvent?) { got += event!!.name to event.value }
        override fun onEvent(eventTime: EventTime?, value: Any?, elapsedMs: Long) { got.add(listOf(eventTime, value, elapsedMs)) }
    }

    @Test
    fun rendererEventsAndMetrics() {
        val player = PlayerImpl(ctx).apply { analyticsCollector.listeners.add(rec) }
        val audio = AudioEventDispatcher(player.componentListener)
        val vid = VideoEventDispatcher(player.componentListener)
        val stats = DecoderStats().apply { renderedOutputBufferCount = 3 }
        val cfg = sink.AudioSinkConfig(2, 48000, 2)
        val e = Exception()
        Posted(2, audio, PlayerEvent("audio", 1)).run()
        TR(4, audio, "dec").run()
        ImageCompressTask(1, audio, stats).run()
        RD(5, audio, cfg).run()
        DispatchRunnable(1, audio, e).run()
        DispatchRunnable(10, vid, e).run()
        assertEquals(listOf("audio" to 1, "audioDecoderReleased" to "dec", "audioStats" to stats,
            "audioSinkConfig" to cfg, "audioSinkError" to e, "videoCodecError" to e), got)
        // Each run adds the stats' count of 3 to the player's video counters, giving 6 after two
        // runs; these runs add nothing to got, which is why got[6] below is the size.
        repeat(2) { TR(14, vid, stats).run() }
        assertEquals(6, player.videoCounters.renderedOutputBufferCount)
        val size = VideoDimensions(6, 4)
        RD(13, video.VideoEvents.Relay { got += it }, size).run()
        val id = MediaSource.PeriodId("p")
        val load = LoadData(2, null)
        // Pair(1, id) should come back as window index 1 and period p in the EventTime that forms
        // the first item of got's last list, with load as its second item.
        ActionRunnable(PlaylistListener(Playlist(player.analyticsCollector)), Pair(1, id), load, 0).run()
        val time = (got.last() as List<*>)[0] as EventTime
        assertEquals(listOf(size, 1, id, load), listOf(got[6], time.windowIndex, time.periodId, (got.last() as List<*>)[1]))
        TransportDispatcher(time, "v", 42L).invoke(rec)
        assertEquals(listOf(time, "v", 42L), got.last())
        // Robolectric's playback session takes reports but shows none: these only run.
        val m = MetricsCollector(ctx)
        Posted(1, m, PlaybackStateEvent.Builder().setState(3).build()).run()
        TR(3, m, PlaybackMetrics.Builder().build()).run()
        RD(4, m, NetworkEvent.Builder().build()).run()
    }

    private fun device(type: Int) = AudioDeviceInfoBuilder.newBuilder().setType(type).build()

    @Test
    fun audioRoutingAndWifiLock() {
        val watcher = CapabilitiesWatcher(ctx, AudioAttributes.Builder().build()) { got += it }
        val routing = AudioOutput.RoutingListener(AudioRenderer(watcher).SinkListener()) { }
        val speaker = device(2)
        // Routing to the same speaker twice yields a single capability set in got, so a repeat of
        // the routed device is not reported again.
        repeat(2) { TR(5, routing, speaker).run() }
        assertEquals(listOf(AudioCapabilitySet(listOf(2), 2)), got)
        // With the listener cleared, the later route to a type 9 device leaves routedDevice at the
        // speaker.
        routing.routingChangedListener = null
        TR(5, routing, device(9)).run()
        assertSame(speaker, watcher.routedDevice)

        val c = media.WifiLockController(ctx)
        val lock = c.lockHolder.wifiLock!!.apply { acquire() }
        RD(2, c.lockHolder, AtomicBoolean(false)).run()
        assertTrue(lock.isHeld)
        BarcodeScanTask(1, c, AtomicBoolean(true)).run()
        // run() does not wait for the release, so the test polls for up to 100 × 20 ms = 2 s
        // before asserting.
        repeat(100) { if (lock.isHeld) Thread.sleep(20) }
        assertFalse(lock.isHeld)
    }

    @Test
    fun loading() {
        val period = ProgressivePeriod { got += it }
        Posted(7, period, SeekMap { it / 8 }).run()
        // Of the three runs on period, the expected list leaves room for just one entry, the
        // period itself.
        CR(period, 3).run()
        MR(period, 3).run()
        val w = StreamWrapper(object : StreamWrapper.Callback {
            override fun onPrepared(wrapper: StreamWrapper) { got += "prepared" }
            override fun onContinueLoadingRequested(source: StreamWrapper) { got += "load" }
        })
        CR(w, 8).run()
        MR(w, 10).run()
        w.released = true
        // Once released is set, the same kind 8 run no longer asks to load, so "load" appears only
        // once.
        CR(w, 8).run()
        assertEquals(listOf(period, "load", "prepared"), got)
        val uri = Uri.parse("http://127.0.0.1/a")
        val bundle = PlaylistTracker { got += it }.MediaPlaylistBundle().apply { loadPending = true }
        DispatchRunnable(3, bundle, uri).run()
        assertEquals(false to uri, bundle.loadPending to got.last())
        val loader = loader.TrackLoader(longArrayOf(0, 1000, 2000))
        // The expected pending index 1 belongs to 1000, the largest listed value not above 1500.
        BarcodeScanTask(5, loader, player.PlaybackState(1500)).run()
        BarcodeScanTask(9, media.ValueConsumer { got += it }, "v").run()
        assertEquals(1 to "v", loader.pendingIndex.get() to got.last())
        val mgr = SessionManager().apply { repeat(2) { sessions += Session { got += it } } }
        // Request 1 releases only the second session, and that session is also what reaches got.
        Posted(3, SessionCallback(SessionCallback.Handler(SessionCallback.Owner(mgr))), SessionRequest(1)).run()
        assertEquals(listOf(false, true), mgr.sessions.map { it.released })
        assertSame(mgr.sessions[1], got.last())
    }

    @Test
    fun vsyncRtspAndSignal() {
        val c = FrameReleaseController(VsyncSampler())
        MR(c, 11).run()
        assertEquals(1, c.vsyncSampler.observerCount)
        CR(FrameReleaseController.DisplayListener(c), 9).run()
        assertEquals(0, c.vsyncSampler.observerCount)
        val out = ByteArrayOutputStream()
        // The second run writes to a stream that always throws IOException; the test carries on,
        // so that failure does not escape run(), and only the first stream's bytes 1, 2 are
        // checked.
        DispatchRunnable(g_2.e_2(out), byteArrayOf(1, 2), null).run()
        DispatchRunnable(g_2.e_2(object : OutputStream() { override fun write(b: Int) = throw IOException() }), byteArrayOf(1), null).run()
        val step = f_2 { got += 1 }
        CR(step, 4).run()
        MR(step, 8).run()
        assertEquals(listOf<Byte>(1, 2) to 2, out.toByteArray().toList() to got.size)
        val signal = sync.CompletionSignal()
        // runCatching absorbs the runnable's exception so the signal can be read: its count
        // reaches 0 even though the work threw.
        runCatching { RD(7, Runnable { throw IllegalStateException() }, signal).run() }
        assertEquals(0L, signal.count)
    }

    @Test
    fun captionsAndFlacSeek() {
        val outs = arrayOf(CaptionUtil.Output { t, d -> got += t to d.toList() })
        // Type 4 with 3 bytes, type 5 with 1 byte, stop bit.
        val sei = { ParsableBytes(byteArrayOf(4, 3, 7, 8, 9, 5, 1, 6, -128)) }
        ResultListener(SeiReader(outs), 0).consume(10, sei())
        CallbackAdapter(Y1.G_2(outs), 0).consume(10, sei())
        FlutterCallbackRouter(L1.f_2(outs), 0).consume(10, sei())
        // Each of the three readers yields only the 3-byte payload, stamped with time 10.
        assertEquals(List(3) { 10L to listOf<Byte>(7, 8, 9) }, got)
        val x = O1.k_2().apply { j = 1000 }
        FlutterCallbackRouter(x, 0).accept(O1.c_2(listOf("a"), 5, 1, 600))
        FlutterCallbackRouter(x, 0).accept(O1.c_2(listOf("b"), 9, 2, 1100))
        assertEquals(listOf(5L, 9L) to listOf(9L), x.c.map { it.b } to x.e.map { it.b })
        val track = L1.n_2()
        assertSame(track, FlutterHostApiRouter(null, 0).apply(track))
        val seek = CallbackAdapter(r1.v_2(44100, 100000), 0)
        // 22050 is 44100 × 500000 / 1000000; the negative and oversized inputs clamp to 0 and to
        // 99999, one below 100000.
        assertEquals(listOf(22050L, 0L, 99999L), listOf(seek.a(500000), seek.a(-1), seek.a(10_000_000)))
    }
}
