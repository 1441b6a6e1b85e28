package app.pushmodel

/**
 * A message of the up-stream push service; [passThrough] is 1 when the message is handed to the app
 * without a notification.
 */
class UpMessage(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val msgId: String?,
    @JvmField val platform: String?,
    @JvmField val payload: String?,
    @JvmField val passThrough: Int
)
