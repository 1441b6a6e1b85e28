// Stand-in for the Pigeon code of the Firebase Core plug-in: its host APIs.
package io.flutter.plugins.firebase.core

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class GeneratedAndroidFirebaseCore {
    interface FirebaseAppHostApi {
        fun setAutomaticDataCollectionEnabled(appName: String, enabled: Boolean)
        fun setAutomaticResourceManagementEnabled(appName: String, enabled: Boolean)
        fun delete(appName: String)

        companion object {
            fun c(api: FirebaseAppHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.setAutomaticDataCollectionEnabled(it[0] as String, it[1] as Boolean) }
            fun a(api: FirebaseAppHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.setAutomaticResourceManagementEnabled(it[0] as String, it[1] as Boolean) }
            fun b(api: FirebaseAppHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.delete(it[0] as String) }
        }
    }

    /**
     * The real initializeCore answers through a Result callback with each app's name and options,
     * not a bare list of names.
     */
    interface FirebaseCoreHostApi {
        /** The names of the apps set up so far. */
        fun initializeCore(): List<String>

        companion object {
            fun f(api: FirebaseCoreHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.initializeCore() }
        }
    }
}
