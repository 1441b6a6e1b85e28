// Stand-in for the Flutter engine's BasicMessageChannel: the handler and reply types that plug-ins register.
package io.flutter.plugin.common

class BasicMessageChannel {
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }
}
