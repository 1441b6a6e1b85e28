package app.media

/**
 * The media's structure: periods, each in a window (a playlist item) at an offset. A timeline
 * without periods is empty.
 */
open class Timeline(val periods: List<Period>) {
    /** One more than the highest window index, as window indices run from 0. */
    val windowCount: Int = (periods.maxOfOrNull { it.windowIndex } ?: -1) + 1

    fun isEmpty(): Boolean = periods.isEmpty()

    /**
     * Copies the period whose uid is [uid] into [period] and returns it; an unknown uid throws
     * NoSuchElementException.
     */
    fun getPeriodByUid(uid: Any, period: Period): Period {
        val found = periods.first { it.uid == uid }
        period.uid = found.uid
        period.windowIndex = found.windowIndex
        period.positionInWindowUs = found.positionInWindowUs
        return period
    }

    /** A period: its window, and where it starts in that window. */
    class Period(var uid: Any? = null, var windowIndex: Int = 0, var positionInWindowUs: Long = 0L)
}
