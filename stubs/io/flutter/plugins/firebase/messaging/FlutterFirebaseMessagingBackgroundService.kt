// Stand-in for the Firebase Messaging background service: hands a message intent to the background isolate's channel.
package io.flutter.plugins.firebase.messaging

import android.content.Intent

import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundService {
    companion object {
        /** The background isolate's channel; messages reach its Dart side. */
        @JvmField
        val channel = MethodChannel("plugins.flutter.io/firebase_messaging_background")

        /** Sends the intent's extras as the message, then releases whoever waits on [latch]. */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun a(intent: Intent, latch: CountDownLatch) {
            try {
                val extras = intent.extras
                val message = extras?.keySet()?.associateWith { extras.get(it) } ?: emptyMap()
                channel.invokeMethod("MessagingBackground#onMessage", message)
            } finally {
                latch.countDown()
            }
        }
    }
}
