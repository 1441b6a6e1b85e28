package app.scheduling

/**
 * Schedules upload work for the transport contexts (backend names) that have events waiting in
 * [eventStore].
 */
class ContextScheduler(@JvmField val eventStore: p5.c_2, @JvmField val workScheduler: WorkScheduler) {
    fun interface WorkScheduler {
        /** Schedules one upload of [context]'s events; [attemptNumber] starts at 1. */
        fun schedule(context: String, attemptNumber: Int)
    }
}
