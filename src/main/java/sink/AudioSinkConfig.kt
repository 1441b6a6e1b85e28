package sink

/**
 * The format the audio sink's track was set up with.
 */
class AudioSinkConfig(val encoding: Int, val sampleRateHz: Int, val channelCount: Int)
