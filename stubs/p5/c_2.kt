// Stand-in for the log transport's event store: waiting events kept in memory with their transport context.
package p5

class c_2 {
    /** Waiting events, each as (transport context, event). */
    @JvmField val events = ArrayList<Pair<String, Any?>>()

    /** Events dropped since the metrics were last reset. */
    @JvmField var droppedCount = 0L

    /** The contexts that have events waiting, each once. */
    fun loadActiveContexts(): List<String> = events.map { it.first }.distinct()

    /** Clean-up step: drops every waiting event, counts them as dropped and returns how many. */
    fun m(): Any? {
        val count = events.size
        events.clear()
        droppedCount += count
        return count
    }

    /** Resets the drop metrics. */
    fun h() {
        droppedCount = 0L
    }
}
