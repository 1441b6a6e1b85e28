// Stand-in for the Firebase Messaging Flutter plug-in: the task steps its method calls run.
package io.flutter.plugins.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

class FlutterFirebaseMessagingPlugin(@JvmField val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()) {
    /** The message that opened the app, set by the app; handed out once. */
    @JvmField var initialMessage: Map<String, Any?>? = null

    @Suppress("UNCHECKED_CAST")
    companion object {
        /** Subscribe step: adds the "topic" argument, then completes with null. */
        @JvmStatic
        fun a(arguments: Map<*, *>, tcs: TaskCompletionSource<*>) {
            FirebaseMessaging.getInstance().topics.add(arguments["topic"] as String)
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }

        /** Token step: completes with {"token": the token}. */
        @JvmStatic
        fun b(plugin: FlutterFirebaseMessagingPlugin?, tcs: TaskCompletionSource<*>?) {
            tcs as TaskCompletionSource<Any?>
            tcs.setResult(mapOf("token" to plugin!!.messaging.currentToken()))
        }

        /** Auto-init step: "enabled" is "true" or "false"; completes with {"isAutoInitEnabled": it}. */
        @JvmStatic
        fun c(arguments: Map<String, String>, tcs: TaskCompletionSource<*>) {
            val messaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = arguments["enabled"].toBoolean()
            (tcs as TaskCompletionSource<Any?>).setResult(mapOf("isAutoInitEnabled" to messaging.isAutoInitEnabled))
        }

        /** Initial-message step: completes with the stored message, or null, and forgets it. */
        @JvmStatic
        fun j(plugin: FlutterFirebaseMessagingPlugin, tcs: TaskCompletionSource<*>) {
            val message = plugin.initialMessage
            plugin.initialMessage = null
            (tcs as TaskCompletionSource<Any?>).setResult(message)
        }

        /** Unsubscribe step: removes the "topic" argument, then completes with null. */
        @JvmStatic
        fun m(arguments: Map<*, *>, tcs: TaskCompletionSource<*>) {
            FirebaseMessaging.getInstance().topics.remove(arguments["topic"])
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
