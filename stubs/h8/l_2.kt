// Stand-in for the WorkManager plug-in's Pigeon processing-task request.
package h8

data class l_2(val uniqueName: String)
