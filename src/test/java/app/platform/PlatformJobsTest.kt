/*
 * Runs platform-side jobs under Robolectric (location replies, barcode scan results, camera
 * preview, keyboard content, views, app locales, background helpers, reflective construction and
 * scheduler pooling) and checks what each leaves behind. Sink stands in for every Flutter reply
 * channel at once, storing successes, errors and the two-argument form in got. scan builds an
 * activity, feeds it a decoded scan result and returns the extras of the result the activity
 * finishes with. F supplies fields whose generic types are read by reflection, and T is an empty
 * ScheduledTask that can be pooled.
 */
package app.platform

import android.app.*
import android.content.*
import android.graphics.*
import android.hardware.Camera
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.appcompat.app.*
import androidx.appcompat.widget.*
import androidx.fragment.app.*
import app.callbacks.*
import app.channel.tasks.*
import app.constraints.trackers.TrackerRunnable as TR
import app.geoerror.ErrorCode.errorWhileAcquiringPosition as E
import app.inputcontent.ContentInfoWrapper as W
import app.json.JsonFailure
import app.scheduler.*
import app.tasks.*
import com.journeyapps.barcodescanner.a_2
import decoding.MetadataType.*
import io.flutter.plugin.common.*
import java.io.*
import java.util.EnumSet
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import scanning.BarcodeScanResult as R
import veltetra.*

@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    // Errors are stored as lists, so code, message and details compare as one value.
    class Sink : EventChannel.EventSink, MethodChannel.Result, S2.e_2 {
        val got = mutableListOf<Any?>()
        override fun success(v: Any?) { got.add(v) }
        override fun error(c: String, m: String?, d: Any?) { got.add(listOf(c, m, d)) }
        override fun a(c: String, m: String?) { got.add(listOf(c, m)) }
    }
    /** Robolectric has no YUV encoder. */
    @Implements(YuvImage::class) class Yuv { @Implementation fun compressToJpeg(r: Rect, q: Int, s: OutputStream) =
        Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, q, s) }
    // s starts as "", so finding it null after create() shows that no constructor ran.
    class F { var s: String? = ""; lateinit var a: EnumSet<TimeUnit>; lateinit var b: EnumSet<*> }
    class T : ScheduledTask(0, Bucket(0, 0, 0, null)) { override fun callback(): (Any?) -> Unit = {}; override fun execute() {} }
    val ctx = RuntimeEnvironment.getApplication()
    fun scan(d: Boolean, md: Map<decoding.MetadataType, Any>?): Bundle {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        // d decides whether the raw bytes hold one byte or none.
        val r = R.Decoded("t", "Q", ByteArray(if (d) 1 else 0), md)
        BarcodeScanTask(2, a_2.a(a_2(a).also { it.d = d }), R(r, R.Frame(R.Image(ByteArray(3072), 64, 32), 17, 90))).run()
        // -1 is Activity.RESULT_OK, and the activity must also be finishing.
        assertEquals(-1 to true, shadowOf(a).resultCode to a.isFinishing)
        return shadowOf(a).resultIntent.extras!!
    }

    @Test fun location() {
        val s = Sink()
        // Longitude stays 0.0, matching m below.
        val l = Location("").apply { latitude = 1.0; time = 7 }
        EventDispatcher(ResultListener(s, 0), 4).onSuccess(l)
        FlutterCallbackRouter(s, 0).onLocationChanged(l)
        // A plain exception reports the same code and description as E, which is why e appears
        // twice in the expected list.
        TransportDispatcher(ResultCallback(s, 0), 2).onFailure(Exception())
        FlutterHostApiRouter(s, 0).onError(E)
        CallbackAdapter(s, 0).onFailure(Exception("x"))
        val c = U2.f_2(1)
        CallbackAdapter(c, 3).onSuccess(null)
        val m = mapOf("latitude" to 1.0, "longitude" to 0.0, "timestamp" to 7L, "is_mocked" to false)
        val e = listOf("$E", E.description(), null)
        // The trailing 1 is c.requests after the kind 3 success on c, appended after the five
        // replies s received.
        assertEquals(listOf(m, m, e, e, listOf("GoogleApiAvailability.makeGooglePlayServicesAvailable", "x"), 1), s.got + c.requests)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(shadows = [Yuv::class])
    @Test fun scanResult() {
        val x = scan(true, mapOf(UPC_EAN_EXTENSION to 5, ORIENTATION to 9L, ERROR_CORRECTION_LEVEL to "M", BYTE_SEGMENTS to listOf(byteArrayOf(), byteArrayOf(2))))
        // inJustDecodeBounds reads only the saved image's size, which the assertion expects to be
        // 16 by 32.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val f = File(x.getString("SCAN_RESULT_IMAGE_PATH")!!)
        f.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size, o) }
        // ORIENTATION keeps its numeric value 9, while UPC_EAN_EXTENSION 5 arrives as the string
        // "5"; the raw bytes and segment 1 both have size 1.
        assertEquals(listOf("t", "Q", "5", 9, "M", 1, 1, ctx.cacheDir, 16, 32), listOf("", "_FORMAT", "_UPC_EAN_EXTENSION", "_ORIENTATION",
            "_ERROR_CORRECTION_LEVEL").map { x.get("SCAN_RESULT$it") } + listOf("S", "_SEGMENTS_1").map { x.getByteArray("SCAN_RESULT_BYTE$it")!!.size } +
            f.parentFile + o.outWidth + o.outHeight)
        // Without raw bytes or metadata, only the text and the format are put.
        assertEquals(setOf("SCAN_RESULT", "SCAN_RESULT_FORMAT"), scan(false, null).keySet())
    }

    @Test fun previewFrame() {
        val cam = camera.CameraController()
        val c = Camera.open()
        val got = mutableListOf<Int>()
        cam.controller.camera = c
        // Only the last pair, camera open and previewing, should deliver a frame.
        for ((o, p) in listOf(false to true, true to false, true to true)) {
            cam.cameraOpen = o
            cam.controller.previewing = p
            ResultDispatchTask(3, cam, app.scanner.ScannerHandler.FrameReceiver { got.add(it.image.width) }).run()
            // Enqueueing an empty task and waiting on it lets every earlier job on the camera
            // thread finish first.
            FutureTask<Unit> {}.also { cam.cameraThread.enqueue(it) }.get()
            // Each round sends two preview frames, yet the expected list holds one width, so a
            // request takes a single frame.
            repeat(2) { shadowOf(c).invokePreviewCallback(ByteArray(8)) }
        }
        assertEquals(listOf(c.parameters.previewSize.width), got)
    }

    @Test fun keyboardContent() {
        val et = AppCompatEditText(ctx)
        var p: ContentInfo? = null
        et.setOnReceiveContentListener(arrayOf("image/*")) { _, c -> p = c; null }
        val i = W(Uri.parse("content://a"), ClipDescription("", arrayOf("image/png")), Uri.parse("http://b"))
        val mine = Bundle().apply { putInt("k", 3) }
        // Delegates to the real content but makes requestPermission throw, after which the receive
        // must return false.
        val denied = object : W.Impl by i.impl { override fun requestPermission() = throw SecurityException() }
        // mine.size() of 1 shows that the caller's bundle gains no keys, while p's extras carry
        // both k and the input content key.
        assertEquals(listOf(true, false, "http://b", 2, 3, true, 1), listOf(ResultListener(et, 0).performReceiveContent(i, 1, mine),
            ResultListener(et, 0).performReceiveContent(W(denied), 1, null), "${p!!.linkUri}", p!!.source, p!!.extras!!.getInt("k"),
            p!!.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"), mine.size()))
    }

    @Test fun viewsAndFragments() {
        val g = FrameLayout(ctx)
        val v = View(ctx)
        g.addView(v)
        // Starting a transition before removal keeps v as a disappearing child; the action must
        // end it so that v.parent becomes null.
        g.startViewTransition(v)
        g.removeView(v)
        val op = O_2.c_2(v, 8)
        ActionRunnable(g, v, d_2.a_2(d_2.b_2(op)), 2).run()
        BarcodeScanTask(4, d_2(), op).run()
        // EditText passes the TextView check and a plain View does not; 8 is View.GONE.
        assertEquals(listOf(true, false, null, true, 8), listOf(EditText(ctx), v).map { TransportDispatcher(arrayOf(TextView::class.java), 0).run(it) } +
            v.parent + op.isComplete + v.visibility)
    }

    @Test fun appLocales() {
        File(ctx.filesDir, "app_locales").writeText("de")
        MixedTaskRunnable(ctx, 4).run()
        val q = mutableListOf<Runnable>()
        // q collects each task the serial executor hands on, so the test can run them itself and
        // count them.
        AppLocalesStorageHelper.SerialExecutor { q.add(it) }.apply { execute { throw IOError(null) }; execute { } }
        assertThrows(IOError::class.java) { q[0].run() }
        // Laying out clears the pending layout request, so the true read later shows that the kind
        // 5 task asked for layout again.
        val v = View(ctx).apply { layout(0, 0, 1, 1) }
        MixedTaskRunnable(M_2(v), 5).run()
        assertEquals(listOf("[de]", 1, true, 2, true), listOf("${ctx.getSystemService(LocaleManager::class.java)!!.applicationLocales}",
            ctx.packageManager.getComponentEnabledSetting(ComponentName(ctx, "androidx.appcompat.app.AppLocalesMetadataHolderService")),
            AppCompatDelegate.sIsFrameworkSyncChecked, q.size, v.isLayoutRequested))
    }

    @Test fun backgroundHelpers() {
        // The IOException must show up as the cause of an ErrorReporter log entry with message
        // lost, and the cancelled future must add no such entry.
        app.concurrent.ObservedFuture<Any> { throw IOException("lost") }.run()
        app.concurrent.ObservedFuture<Any> { 1 }.cancel(false)
        val order = mutableListOf<Any?>()
        CallbackRunnable(app.lifecycle.PendingWork({ order.add(1) }, { order.add(2) }), 5).run()
        val d = app.sync.SyncDispatcher()
        // join(99) times out while the task waits on the gate, so isAlive records true; after
        // open() the deferred runnable adds generation 1.
        val t = Thread(TR(7, d, app.dispatch.DeferredRunnable { order.add(d.state.generation) })).apply { start(); join(99) }
        order.add(t.isAlive)
        d.gate.open()
        t.join()
        val s = Sink()
        TR(10, app.audioplayer.AudioPluginHost().apply { globalEvents.sink = s }, "hi").run()
        assertEquals(listOf(1, 2, true, 1, mapOf("event" to "audio.onLog", "value" to "hi"), "lost"),
            order + s.got + org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorReporter").map { it.throwable.cause!!.message })
    }

    @Test fun objectConstruction() {
        for (f in listOf(EventDispatcher("m", 0), TransportDispatcher("m", 0), ResultListener("m", 0), FlutterHostApiRouter("m", 0)))
            // Each of the four factories throws JsonFailure carrying its string as the message.
            assertEquals("m", assertThrows(JsonFailure::class.java) { f.create() }.message)
        assertNull((FlutterCallbackRouter(F::class.java, 0).create() as F).s)
        val e = assertThrows(RuntimeException::class.java) { FlutterCallbackRouter(Runnable::class.java, 0).create() }
        assertTrue(e.message!!.endsWith("may fix this problem."))
        val t = { n: String -> F::class.java.getDeclaredField(n).genericType }
        assertEquals(EnumSet.noneOf(TimeUnit::class.java), CallbackAdapter(t("a"), 0).create())
        // Neither the raw EnumSet class nor EnumSet<*> names an element type, so both must fail.
        for (bad in listOf(EnumSet::class.java, t("b"))) assertThrows(JsonFailure::class.java) { CallbackAdapter(bad, 0).create() }
    }

    @Test fun observerRemovalAndPoolSwap() {
        val o = x.X_2()
        Scheduler.buckets += o
        CallbackAdapter(o, 0).dispose()
        val a = T()
        ScheduledTask.release(a)
        val b = T()
        // release puts a into the pool, and b's exchange returns a while leaving b there.
        assertEquals(listOf(false, a, b), listOf(o in Scheduler.buckets, b.exchangeWithPool(), Scheduler.pool.get()))
    }
}
