// Stand-in for the Pigeon code of the path provider plug-in.
package io.flutter.plugins.pathprovider

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface PathProviderApi {
        fun getTemporaryPath(): String?
        fun getApplicationSupportPath(): String?
        fun getApplicationDocumentsPath(): String?
        fun getApplicationCachePath(): String?
        fun getExternalStoragePath(): String?
        fun getExternalStoragePaths(directory: String): List<String>

        companion object {
            fun e(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.getTemporaryPath() }
            fun a(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getApplicationSupportPath() }
            fun d(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getApplicationDocumentsPath() }
            fun b(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getApplicationCachePath() }
            fun c(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getExternalStoragePath() }
            // f reads the first argument as a String, whereas the real path_provider_android API
            // takes a StorageDirectory enum value for getExternalStoragePaths.
            fun f(api: PathProviderApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getExternalStoragePaths(it[0] as String) }
        }
    }
}
