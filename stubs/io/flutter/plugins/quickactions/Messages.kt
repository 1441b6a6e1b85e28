// Stand-in for the Pigeon code of the quick actions plug-in.
package io.flutter.plugins.quickactions

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface AndroidQuickActionsApi {
        /** The shortcut the app was launched from, if any. */
        fun getLaunchAction(): String?

        companion object {
            fun b(api: AndroidQuickActionsApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getLaunchAction() }
        }
    }
}
