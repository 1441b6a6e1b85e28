// Stand-in for Firebase Cloud Messaging: token, topics and auto-init kept in memory; no server.
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

import java.util.UUID

class FirebaseMessaging {
    @JvmField var token: String? = null
    @JvmField val topics = LinkedHashSet<String>()
    @JvmField var isAutoInitEnabled = true

    /** The current token, made when there is none. */
    fun currentToken(): String = token ?: UUID.randomUUID().toString().also { token = it }

    @Suppress("UNCHECKED_CAST")
    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        /** Start-up step: with auto-init on, makes sure a token exists. */
        @JvmStatic
        fun c(fm: FirebaseMessaging) {
            if (fm.isAutoInitEnabled) fm.currentToken()
        }

        /** Token step: completes with the current token. */
        @JvmStatic
        fun e(fm: FirebaseMessaging, tcs: TaskCompletionSource<*>) {
            (tcs as TaskCompletionSource<Any?>).setResult(fm.currentToken())
        }

        /** Delete-token step: forgets the token and completes with null. */
        @JvmStatic
        fun f(fm: FirebaseMessaging, tcs: TaskCompletionSource<*>) {
            fm.token = null
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
