package app.work

import android.util.Log

/**
 * The work library's logger; its tags share one prefix.
 */
object WorkLogger {

    /** Prefixes the tag and cuts it to the 23 characters an Android log tag may have. */
    fun tagWithPrefix(tag: String): String = ("WM-$tag").take(23)

    /** The shared logger. */
    fun tagged(): WorkLogger = this

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
