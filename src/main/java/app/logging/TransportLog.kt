package app.logging

import android.util.Log

/**
 * The log transport's logging: every tag gets the "Transport." prefix.
 */
object TransportLog {
    fun tag(name: String): String = "Transport.$name"

    fun error(e: Throwable, name: String, message: String) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, e)
    }

    /** [format] takes the one argument [arg]. */
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }
}
