package app.work

/**
 * One piece of work: the unique name and tag it was enqueued with, and its state, which the
 * manager moves on.
 */
class WorkStatus(val uniqueName: String, val tag: String?, var state: State) {

    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        /** Finished work never runs again. */
        val isFinished: Boolean
            get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
