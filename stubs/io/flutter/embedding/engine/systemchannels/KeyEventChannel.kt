// Stand-in for the Flutter engine's key-event channel: the framework's reply to a key event.
package io.flutter.embedding.engine.systemchannels

class KeyEventChannel {
    fun interface EventResponseHandler {
        fun onFrameworkResponse(isEventHandled: Boolean)
    }

    companion object {
        /** Tells [handler] whether the framework handled the event; a reply without `handled: true` means not. */
        @JvmStatic
        fun a(handler: EventResponseHandler?, message: Any?) {
            handler?.onFrameworkResponse((message as Map<*, *>?)?.get("handled") == true)
        }
    }
}
