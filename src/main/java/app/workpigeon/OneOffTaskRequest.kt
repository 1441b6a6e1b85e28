package app.workpigeon

/**
 * The Dart side's one-off task: the unique name it is scheduled under and its tag.
 */
data class OneOffTaskRequest(val uniqueName: String, val tag: String?)
