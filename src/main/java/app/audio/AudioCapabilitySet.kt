package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFormat

/**
 * The encodings and the most channels that an output device plays.
 */
data class AudioCapabilitySet(val encodings: List<Int>, val maxChannelCount: Int) {
    companion object {
        /**
         * Only the device's audio profiles decide the set; a device without profiles plays 16-bit
         * PCM in stereo.
         */
        fun from(context: Context, audioAttributes: AudioAttributes, device: AudioDeviceInfo) = AudioCapabilitySet(
            device.audioProfiles.map { it.format }.distinct().ifEmpty { listOf(AudioFormat.ENCODING_PCM_16BIT) },
            device.audioProfiles.flatMap { p -> p.channelMasks.map { Integer.bitCount(it) } }.maxOrNull() ?: 2
        )
    }
}
