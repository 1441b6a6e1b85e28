// Stand-in for the Pigeon host API of the Google sign-in plug-in.
package io.flutter.plugins.googlesignin

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

/**
 * Here signOut, disconnect and clearAuthCache finish synchronously; the real API answers them
 * through a result callback.
 */
interface GoogleSignInApi {
    fun isSignedIn(): Boolean
    fun signOut()
    fun disconnect()
    fun clearAuthCache(token: String)

    companion object {
        fun l(api: GoogleSignInApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.isSignedIn() }
        fun c(api: GoogleSignInApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.signOut() }
        fun g(api: GoogleSignInApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.disconnect() }
        fun j(api: GoogleSignInApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.clearAuthCache(it[0] as String) }
    }
}
