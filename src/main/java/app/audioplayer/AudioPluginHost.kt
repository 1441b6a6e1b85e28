package app.audioplayer

import io.flutter.plugin.common.EventChannel

/**
 * The audio plug-in; [globalEvents] streams the events that belong to no player.
 */
class AudioPluginHost {
    @JvmField
    val globalEvents = EventHandler()

    /** Sends to the event channel's sink while Dart listens, else drops the event. */
    class EventHandler {
        @JvmField
        var sink: EventChannel.EventSink? = null

        /** The event name goes in the map under "event", next to [arguments]. */
        fun emit(event: String, arguments: Map<String, Any?>) {
            sink?.success(HashMap(arguments).apply { put("event", event) })
        }
    }
}
