package app.push

import android.os.Handler
import android.os.Looper

import app.constraints.trackers.TrackerRunnable
import app.messages.PushMessage
import app.pushmodel.UpMessage

import io.flutter.plugin.common.MethodChannel

/**
 * The push plug-in: messages from either push service reach Dart as "onMessage" on [channel], sent
 * from the main thread.
 */
class PushPlugin(@JvmField val channel: MethodChannel) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Receives the messages of the up-stream push service. */
    class MessageReceiver(@JvmField val owner: PushPlugin) {
        fun onMessage(message: UpMessage) {
            owner.mainHandler.post(app.callbacks.DispatchRunnable(10, this, message))
        }
    }

    /** Listens for the messages of the other push service. */
    class MessageListener(@JvmField val plugin: PushPlugin) {
        fun onMessage(message: PushMessage) {
            plugin.mainHandler.post(TrackerRunnable(15, this, message))
        }
    }
}
