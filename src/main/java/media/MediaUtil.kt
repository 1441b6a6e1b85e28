package media

object MediaUtil {
    /**
     * Log tag of the media classes.
     */
    const val tag = "MediaUtil"
}
