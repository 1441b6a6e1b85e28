// Stand-in for the message handler that Pigeon generates for each plug-in host-API method.
package io.flutter.plugins

import app.channelreply.ResultReply
import io.flutter.plugin.common.BasicMessageChannel

/** Calls [call] with the message's argument list (empty when there is none) and replies its answer or its error. */
@Suppress("UNCHECKED_CAST")
fun pigeonCall(message: Any?, reply: BasicMessageChannel.Reply<Any?>, call: (List<Any?>) -> Any?) =
    ResultReply(reply).invoke(runCatching { call(message as List<Any?>? ?: emptyList()) })
