package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/**
 * Keeps the audio capabilities of the routed output device and tells [listener] each new set.
 */
class CapabilitiesWatcher(
    val context: Context,
    val audioAttributes: AudioAttributes,
    private val listener: (AudioCapabilitySet) -> Unit
) {
    var routedDevice: AudioDeviceInfo? = null

    var capabilities: AudioCapabilitySet? = null

    fun onNewCapabilities(capabilities: AudioCapabilitySet) {
        this.capabilities = capabilities
        listener(capabilities)
    }
}
