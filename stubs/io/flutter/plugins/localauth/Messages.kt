// Stand-in for the Pigeon code of the local auth plug-in.
package io.flutter.plugins.localauth

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface LocalAuthApi {
        fun isDeviceSupported(): Boolean
        fun stopAuthentication(): Boolean
        /**
         * The real method lists enrolled biometrics as classification wrapper objects, not
         * strings.
         */
        fun getEnrolledBiometrics(): List<String>

        companion object {
            fun c(api: LocalAuthApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.isDeviceSupported() }
            fun a(api: LocalAuthApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.stopAuthentication() }
            fun e(api: LocalAuthApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getEnrolledBiometrics() }
        }
    }
}
