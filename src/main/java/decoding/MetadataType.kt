package decoding

/**
 * Keys of the extra facts a decoder may report with a barcode.
 */
enum class MetadataType {
    UPC_EAN_EXTENSION,
    ORIENTATION,
    ERROR_CORRECTION_LEVEL,
    BYTE_SEGMENTS,
}
