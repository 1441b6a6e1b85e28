// Stand-in for the Pigeon code of the shared preferences plug-in (legacy API).
package io.flutter.plugins.sharedpreferences

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface SharedPreferencesApi {
        fun remove(key: String): Boolean
        fun setBool(key: String, value: Boolean): Boolean
        fun setString(key: String, value: String): Boolean
        fun setInt(key: String, value: Long): Boolean
        /** Removes every key starting with [prefix]. */
        fun clear(prefix: String): Boolean
        /**
         * clear and getAll take only a prefix here, whereas the real legacy
         * shared_preferences_android API also takes a nullable allow-list that limits which keys
         * they touch.
         */
        fun getAll(prefix: String): Map<String, Any?>

        companion object {
            fun c(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.remove(it[0] as String) }
            fun g(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.setBool(it[0] as String, it[1] as Boolean) }
            fun a(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.setString(it[0] as String, it[1] as String) }
            fun b(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.setInt(it[0] as String, it[1] as Long) }
            fun h(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.clear(it[0] as String) }
            fun e(api: SharedPreferencesApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getAll(it[0] as String) }
        }
    }
}
