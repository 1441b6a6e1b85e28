package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Encodes image files as [type].
 */
class BitmapFormat(private val type: Bitmap.CompressFormat) {
    /**
     * Writes the image at [path] to [out]: decoded at [inSampleSize], scaled down keeping its aspect
     * so that it stays at least [minWidth] x [minHeight] (never scaled up), turned by [rotation]
     * degrees and encoded at [quality]. An OutOfMemoryError retries with twice the sample size, at
     * most [numberOfRetries] times, then becomes an IOException. [keepExif] copies the source's EXIF
     * into a JPEG result.
     */
    fun compress(
        context: Context,
        path: String,
        out: OutputStream,
        minWidth: Int,
        minHeight: Int,
        quality: Int,
        rotation: Int,
        keepExif: Boolean,
        inSampleSize: Int,
        numberOfRetries: Int
    ) {
        val bytes = try {
            encode(path, minWidth, minHeight, quality, rotation, inSampleSize)
        } catch (e: OutOfMemoryError) {
            if (numberOfRetries <= 0) throw IOException("Out of memory compressing $path", e)
            return compress(
                context, path, out, minWidth, minHeight, quality, rotation, keepExif, inSampleSize * 2,
                numberOfRetries - 1
            )
        }
        out.write(if (keepExif && type == Bitmap.CompressFormat.JPEG) copyExif(context, path, bytes) else bytes)
    }

    private fun encode(path: String, minWidth: Int, minHeight: Int, quality: Int, rotation: Int, inSampleSize: Int): ByteArray {
        val options = BitmapFactory.Options()
        options.inSampleSize = inSampleSize
        val source = File(path).inputStream().use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot decode $path")
        val scale = minOf(1f, maxOf(minWidth.toFloat() / source.width, minHeight.toFloat() / source.height))
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postRotate(rotation.toFloat())
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val buffer = ByteArrayOutputStream()
        bitmap.compress(type, quality, buffer)
        return buffer.toByteArray()
    }

    /**
     * Returns the JPEG [bytes] with the EXIF tags of [path], except those describing the source's own
     * pixels (orientation and sizes); ExifInterface writes only to files, hence the cache file.
     */
    private fun copyExif(context: Context, path: String, bytes: ByteArray): ByteArray {
        val source = ExifInterface(path)
        val file = File.createTempFile("exif", ".jpg", context.cacheDir)
        try {
            file.writeBytes(bytes)
            val target = ExifInterface(file.path)
            for (tag in copiedTags) source.getAttribute(tag)?.let { target.setAttribute(tag, it) }
            target.saveAttributes()
            return file.readBytes()
        } finally {
            file.delete()
        }
    }

    companion object {
        private val copiedTags = ExifInterface::class.java.fields.filter { it.name.startsWith("TAG_") }
            .map { it.get(null) as String } - setOf(
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_IMAGE_WIDTH, ExifInterface.TAG_IMAGE_LENGTH,
            ExifInterface.TAG_PIXEL_X_DIMENSION, ExifInterface.TAG_PIXEL_Y_DIMENSION,
            ExifInterface.TAG_JPEG_INTERCHANGE_FORMAT, ExifInterface.TAG_JPEG_INTERCHANGE_FORMAT_LENGTH,
            ExifInterface.TAG_STRIP_OFFSETS, ExifInterface.TAG_STRIP_BYTE_COUNTS
        )
    }
}
