package app.extract

/**
 * The extractor's map from a time (us) to the byte position to read from.
 */
fun interface SeekMap {
    fun positionForTimeUs(timeUs: Long): Long
}
