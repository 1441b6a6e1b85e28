// Stand-in for the Pigeon host API of the shared preferences plug-in (async API).
package io.flutter.plugins.sharedpreferences

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

interface SharedPreferencesAsyncApi {
    fun getString(key: String): String?
    fun getBool(key: String): Boolean?

    companion object {
        fun k(api: SharedPreferencesAsyncApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.getString(it[0] as String) }
        fun f(api: SharedPreferencesAsyncApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.getBool(it[0] as String) }
    }
}
