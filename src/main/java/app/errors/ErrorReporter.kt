package app.errors

import android.util.Log

/**
 * Reports failures of background work that no caller sees.
 */
object ErrorReporter {
    fun report(e: Throwable) {
        Log.e("ErrorReporter", "Background work failed", e)
    }
}
