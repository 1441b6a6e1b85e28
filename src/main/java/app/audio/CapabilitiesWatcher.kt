package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/**
 * Keeps the routed output device and tells [listener] each new set of its audio capabilities.
 */
class CapabilitiesWatcher(
    val context: Context,
    val audioAttributes: AudioAttributes,
    private val listener: (AudioCapabilitySet) -> Unit
) {
    var routedDevice: AudioDeviceInfo? = null

    fun onNewCapabilities(capabilities: AudioCapabilitySet) {
        listener(capabilities)
    }
}
