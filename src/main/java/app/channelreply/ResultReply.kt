package app.channelreply

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Answers a host-API call on its channel: a success replies `[value]` (`[null]` for Unit), a
 * failure replies `[code, message, details]` with the exception's class name as code. [kind] names
 * the call being answered; every call replies the same way.
 */
class ResultReply(
    private val reply: BasicMessageChannel.Reply<Any?>,
    @JvmField val kind: Int = 0
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        reply.reply(result.fold(
            { listOf(if (it == Unit) null else it) },
            { listOf(it.javaClass.simpleName, it.message, null) }
        ))
    }
}
