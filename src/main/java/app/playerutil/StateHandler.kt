package app.playerutil

import android.os.Handler

/**
 * A value changed off the application thread: [state] takes each new value at once, and [publish],
 * posted to [handler], tells [listener] of it on the handler's thread.
 */
class StateHandler(initial: Any?, val handler: Handler, private val listener: ChangeListener) {
    /** The newest value. */
    @Volatile
    var state: Any? = initial

    /** The value the listener was last told of; only the handler's thread changes it. */
    var publishedState: Any? = initial
        private set

    /** Tells the listener of [newState], unless it is the value already published. */
    fun publish(newState: Any?) {
        val oldState = publishedState
        publishedState = newState
        if (oldState != newState) {
            listener.onChanged(oldState, newState)
        }
    }

    /** Told, on the handler's thread, of each published change. */
    fun interface ChangeListener {
        fun onChanged(oldValue: Any?, newValue: Any?)
    }
}
