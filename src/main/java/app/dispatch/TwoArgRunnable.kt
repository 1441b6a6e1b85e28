package app.dispatch

import app.playerutil.StateHandler

/**
 * A state update posted to the state's handler. Kind 2, the only kind posted, publishes argument as
 * the new state of target (a StateHandler) on the thread this runs on.
 */
class TwoArgRunnable(val kind: Int, val target: Any, val argument: Any?) : Runnable {
    override fun run() {
        (target as StateHandler).publish(argument)
    }
}
