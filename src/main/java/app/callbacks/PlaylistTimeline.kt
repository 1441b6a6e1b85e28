package app.callbacks

import app.media.Timeline

/**
 * The playlist's timeline: each item's child timeline in turn, with window indices counted across
 * the children (the second child's first window comes after the first child's last).
 */
class PlaylistTimeline(val timelines: Array<Timeline>) : Timeline(concat(timelines)) {
    private companion object {
        fun concat(timelines: Array<Timeline>): List<Timeline.Period> {
            var firstWindow = 0
            return timelines.flatMap { child ->
                val periods = child.periods.map {
                    Timeline.Period(it.uid, firstWindow + it.windowIndex, it.positionInWindowUs)
                }
                firstWindow += child.windowCount
                periods
            }
        }
    }
}
