package formats

import android.graphics.Bitmap

/**
 * The encoders by the format index the Dart side sends: 0 JPEG, 1 PNG, 2 HEIC, 3 WebP. HEIC has no
 * encoder here, so index 2 finds none.
 */
object FormatRegistry {
    val formats: Map<Int, BitmapFormat> = mapOf(
        0 to BitmapFormat(Bitmap.CompressFormat.JPEG),
        1 to BitmapFormat(Bitmap.CompressFormat.PNG),
        3 to BitmapFormat(Bitmap.CompressFormat.WEBP_LOSSY)
    )
}
