// Stand-in for the Firebase Messaging Flutter plug-in: the task steps its method calls run.
package io.flutter.plugins.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

class FlutterFirebaseMessagingPlugin(@JvmField val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()) {
    /** The message that opened the app, set by the app; handed out once. */
    @JvmField var initialMessage: Map<String, Any?>? = null

    @Suppress("UNCHECKED_CAST")
    companion object {
        /** Runs one step on [tcs]; a step that throws completes the task with the exception. */
        private inline fun step(tcs: TaskCompletionSource<*>?, body: (TaskCompletionSource<Any?>) -> Unit) {
            tcs as TaskCompletionSource<Any?>
            try {
                body(tcs)
            } catch (e: Exception) {
                tcs.setException(e)
            }
        }

        /** Subscribe step: adds the "topic" argument, then completes with null. */
        @JvmStatic
        fun a(arguments: Map<*, *>, tcs: TaskCompletionSource<*>) = step(tcs) {
            FirebaseMessaging.getInstance().topics.add(arguments["topic"] as String)
            it.setResult(null)
        }

        /** Token step: completes with {"token": the token}. */
        @JvmStatic
        fun b(plugin: FlutterFirebaseMessagingPlugin?, tcs: TaskCompletionSource<*>?) = step(tcs) {
            it.setResult(mapOf("token" to plugin!!.messaging.currentToken()))
        }

        /** Auto-init step: "enabled" is a Boolean; completes with {"isAutoInitEnabled": it}. */
        @JvmStatic
        fun c(arguments: Map<String, *>, tcs: TaskCompletionSource<*>) = step(tcs) {
            val messaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = arguments["enabled"] as Boolean
            it.setResult(mapOf("isAutoInitEnabled" to messaging.isAutoInitEnabled))
        }

        /** Initial-message step: completes with the stored message, or null, and forgets it. */
        @JvmStatic
        fun j(plugin: FlutterFirebaseMessagingPlugin, tcs: TaskCompletionSource<*>) = step(tcs) {
            val message = plugin.initialMessage
            plugin.initialMessage = null
            it.setResult(message)
        }

        /** Unsubscribe step: removes the "topic" argument, then completes with null. */
        @JvmStatic
        fun m(arguments: Map<*, *>, tcs: TaskCompletionSource<*>) = step(tcs) {
            FirebaseMessaging.getInstance().topics.remove(arguments["topic"])
            it.setResult(null)
        }
    }
}
