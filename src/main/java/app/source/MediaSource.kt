package app.source

/** A source of media, whose periods are named by [PeriodId]. */
interface MediaSource {
    /** Names a period by its uid; an ad's id also names its ad group (-1 for content). */
    data class PeriodId(val periodUid: Any, val adGroupIndex: Int = -1) {
        fun isAd(): Boolean = adGroupIndex != -1
    }
}
