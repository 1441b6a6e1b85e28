// Stand-in for the WorkManager plug-in's Pigeon periodic-task request.
package h8

data class k_2(val uniqueName: String, val tag: String?)
