// Stand-in for one of the WorkManager plug-in's Pigeon reply lambdas: answers a host-API call on its channel.
package h8

typealias t_2 = app.channelreply.ResultReply
