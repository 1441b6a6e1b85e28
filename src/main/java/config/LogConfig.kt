package config

object LogConfig {
    /** Whether the compressor logs notes and stack traces; off until the app turns it on. */
    @Volatile
    var showLog = false
}
