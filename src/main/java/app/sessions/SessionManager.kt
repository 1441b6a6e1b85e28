package app.sessions

/**
 * Keeps the open sessions by index.
 */
class SessionManager {
    val sessions = ArrayList<Session>()
}

/**
 * A session that [onReleased] hears of when it is released with notify set.
 */
class Session(private val onReleased: (Session) -> Unit) {
    var released = false

    fun release(notify: Boolean) {
        released = true
        if (notify) onReleased(this)
    }
}
