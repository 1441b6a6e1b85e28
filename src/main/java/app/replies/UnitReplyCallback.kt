package app.replies

/** Answers a host-API call that returns nothing. */
typealias UnitReplyCallback = app.channelreply.ResultReply
