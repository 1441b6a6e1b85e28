package app.callbacks

/** A decoder's counts; written and read under its monitor. */
class DecoderStats {
    var decoderInitCount = 0
    var renderedOutputBufferCount = 0
    var droppedBufferCount = 0
}
