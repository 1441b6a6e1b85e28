package app.workpigeon

/** Forwards a WorkManager host-API result to the channel reply. */
typealias ReplyForwarder = app.channelreply.ResultReply
