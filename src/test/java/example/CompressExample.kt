/*
 * Writes a 1200x800 JPEG to the cache directory and asks ImageCompressTask to compress it through
 * a MethodCall. It then prints the byte counts and image sizes before and after.
 */
package example

import android.graphics.*
import android.os.Looper
import app.channel.tasks.*
import io.flutter.plugin.common.*
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressExample {
    @Test
    fun compress() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        var reply: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(code: String, message: String?, details: Any?) {}
        }
        // path, minWidth, minHeight, quality, rotation, autoRotate, format (0 = JPEG), keepExif, inSampleSize, retries
        val call = MethodCall("compressWithFile", listOf(photo.path, 300, 300, 80, 90, true, 0, false, 1, 0))
        // The task runs on PendingResult.executor, off the test thread, so the test polls for the
        // reply.
        PendingResult.executor.execute(ImageCompressTask(0, MethodCallReply(call, result), context))
        while (reply == null) {
            Thread.sleep(10)
            // Idling the main looper lets a reply delivered there reach result.success.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A success reply holds the compressed image bytes, which are decoded back to read the
        // width and height.
        val bytes = reply as ByteArray
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        println("${photo.length()} bytes 1200x800 -> ${bytes.size} bytes ${image.width}x${image.height}")
    }
}
