// Stand-in for one of the WorkManager plug-in's Pigeon reply lambdas: answers a host-API call on its channel.
package O2

typealias N_2 = app.channelreply.ResultReply
