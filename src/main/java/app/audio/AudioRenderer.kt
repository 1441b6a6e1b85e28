package app.audio

/**
 * The audio renderer; its sink's events come back through [SinkListener].
 */
class AudioRenderer(val capabilitiesWatcher: CapabilitiesWatcher?) {
    inner class SinkListener {
        val renderer: AudioRenderer get() = this@AudioRenderer
    }
}
