package app.util

import android.util.Log

/** The player's log. */
object PlayerLog {
    /** Logs [message] with [error] at error level under [tag]. */
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
