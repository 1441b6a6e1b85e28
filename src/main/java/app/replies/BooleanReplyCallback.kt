package app.replies

/** Answers a host-API call with its Boolean value. */
typealias BooleanReplyCallback = app.channelreply.ResultReply
