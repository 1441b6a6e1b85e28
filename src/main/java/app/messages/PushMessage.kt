package app.messages

/**
 * A message of the second push service; [passThrough] is 1 when the message is handed to the app
 * without a notification.
 */
class PushMessage(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val messageId: String?,
    @JvmField val platform: String?,
    @JvmField val payload: String?,
    @JvmField val passThrough: Int
)
