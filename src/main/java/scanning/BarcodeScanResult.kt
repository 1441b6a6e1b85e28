package scanning

import decoding.MetadataType

/**
 * A decoded barcode together with the camera frame it was read from.
 */
class BarcodeScanResult(@JvmField val result: Decoded, @JvmField val frame: Frame) {
    /** [format] is the barcode format; its text form is what Dart gets. */
    class Decoded(
        @JvmField val text: String?,
        @JvmField val format: Any,
        @JvmField val rawBytes: ByteArray?,
        @JvmField val metadata: Map<MetadataType, Any>?,
    )

    /** [imageFormat] is an ImageFormat constant; [rotation] the degrees that turn the image upright. */
    class Frame(@JvmField val image: Image, @JvmField val imageFormat: Int, @JvmField val rotation: Int)

    class Image(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
}
