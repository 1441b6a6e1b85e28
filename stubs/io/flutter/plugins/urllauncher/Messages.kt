// Stand-in for the Pigeon code of the URL launcher plug-in.
package io.flutter.plugins.urllauncher

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface UrlLauncherApi {
        fun canLaunchUrl(url: String): Boolean
        fun closeWebView()
        fun supportsCustomTabs(): Boolean

        companion object {
            fun b(api: UrlLauncherApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.canLaunchUrl(it[0] as String) }
            fun d(api: UrlLauncherApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.closeWebView() }
            fun a(api: UrlLauncherApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.supportsCustomTabs() }
        }
    }
}
