// Stand-in for the Flutter engine's EventChannel: the sink that streams events to the Dart side.
package io.flutter.plugin.common

class EventChannel {
    interface EventSink {
        fun success(event: Any?)

        fun error(code: String, message: String?, details: Any?)
    }
}
