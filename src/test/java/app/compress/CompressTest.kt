/*
 * Checks the compress and barcode tasks against a real 400 x 200 JPEG under Robolectric's native
 * graphics, through the replies that reach a method-channel result. Each task is built around a
 * MethodCallReply and run on the test thread. The main looper is then drained, because replies are
 * posted there. reply() returns the one delivered value and clears the list for the next call.
 * LogConfig.showLog is global, so the test that turns it on turns it off again.
 */
package app.compress

import android.graphics.*
import android.media.ExifInterface
import android.os.Looper
import app.channel.tasks.*
import config.LogConfig
import io.flutter.plugin.common.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressTest {
    private val context = RuntimeEnvironment.getApplication()
    private val replies = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies.add(result) }
        // Errors are dropped, so a failing task has to answer with success(null) for reply() to
        // find a value.
        override fun error(code: String, message: String?, details: Any?) {}
    }

    /** A 400 x 200 JPEG with an EXIF orientation and make. */
    private fun jpeg(orientation: Int = 1) = File(context.cacheDir, "in.jpg").also { f ->
        f.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(f.path).apply { setAttribute("Orientation", "$orientation"); setAttribute("Make", "Maker"); saveAttributes() }
    }.path

    /** The one value that reached the result on the main looper. */
    private fun reply(task: (MethodCallReply) -> Runnable, vararg args: Any): Any? {
        task(MethodCallReply(MethodCall("c", args.toList()), result)).run()
        shadowOf(Looper.getMainLooper()).idle()
        return replies.single().also { replies.clear() }
    }

    private fun bytes(path: String, w: Int, h: Int, rotation: Int, autoRotate: Boolean, format: Int = 0, keepExif: Boolean = false) =
        reply({ ImageCompressTask(0, it, context) }, path, w, h, 90, rotation, autoRotate, format, keepExif, 1, 0) as ByteArray?

    private fun size(b: ByteArray?) = BitmapFactory.decodeByteArray(b, 0, b!!.size).let { it.width to it.height }

    @Test
    fun compressesToBytes() {
        // For 400 x 200 with minimums 100 x 100, the scale is min(1, max(0.25, 0.5)) = 0.5, which
        // gives 200 x 100. With 800 x 800 the scale caps at 1, so the image is never enlarged.
        assertEquals(200 to 100, size(bytes(jpeg(), 100, 100, 0, false)))
        assertEquals(400 to 200, size(bytes(jpeg(), 800, 800, 0, false)))
    }

    @Test
    fun compressesIntoTargetFile() {
        val target = File(context.cacheDir, "out.webp")
        assertEquals(target.path, reply({ BarcodeScanTask(0, it, context) }, jpeg(), 100, 100, 80, target.path, 0, false, 3, false, 1, 0))
        // WebP is a RIFF container, so format index 3 is checked by the file's first four bytes.
        assertEquals("RIFF", String(target.readBytes(), 0, 4))
        assertEquals(200 to 100, size(target.readBytes()))
    }

    @Test
    fun firstReplyOnlyOnMainLooper() {
        val pending = MethodCallReply(MethodCall("m", null), result)
        pending.reply("first")
        pending.reply("second")
        // Nothing arrives before the looper runs, and then only the first reply arrives.
        assertTrue(replies.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), replies)
        ResultDispatchTask(null, "none").run()
    }

    @Test
    fun exifTurnSwapsTargetAndAdds() {
        // Orientation 6 is ExifInterface.ORIENTATION_ROTATE_90. 100 x 200 follows only if the
        // target swaps to 50 x 100: scale max(50/400, 100/200) = 0.5 gives 200 x 100, which the
        // turn makes portrait. The extra 90 below makes 180 in all, so the result stays landscape.
        assertEquals(100 to 200, size(bytes(jpeg(6), 100, 50, 0, true)))
        assertEquals(200 to 100, size(bytes(jpeg(6), 100, 50, 90, true)))
    }

    @Test
    fun noEncoderOrFailureRepliesNull() {
        LogConfig.showLog = true
        // Format 2 has no encoder in FormatRegistry, so the reply is null and the note is logged.
        // A missing source file also replies null.
        assertNull(bytes(jpeg(), 100, 100, 0, false, format = 2))
        assertTrue(ShadowLog.getLogs().any { it.msg == "No support format." })
        LogConfig.showLog = false
        assertNull(bytes(File(context.cacheDir, "none.jpg").path, 100, 100, 0, true))
    }

    @Test
    fun keepExifCopiesSourceExifIntoJpeg() {
        assertEquals("Maker", ExifInterface(bytes(jpeg(), 100, 100, 0, false, keepExif = true)!!.inputStream()).getAttribute("Make"))
    }
}
