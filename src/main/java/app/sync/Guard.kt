package app.sync

/**
 * Runs sections one at a time: no two sections of one guard overlap.
 */
class Guard {
    /** Runs [section] under the guard and returns its value. */
    fun run(section: Section): Any? = synchronized(this) { section.execute() }

    interface Section {
        fun execute(): Any?
    }
}
