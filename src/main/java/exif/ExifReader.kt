package exif

import android.media.ExifInterface
import java.io.InputStream

/**
 * Reads the orientation in an image's EXIF data, from a file path or a stream.
 */
class ExifReader private constructor(private val exif: ExifInterface) {
    constructor(path: String) : this(ExifInterface(path))

    constructor(input: InputStream) : this(ExifInterface(input))

    /** The clockwise turn the orientation asks for: 90, 180 or 270; 0 for any other value. */
    fun rotationDegrees(): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
}
