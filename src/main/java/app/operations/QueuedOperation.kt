package app.operations

import app.channel.tasks.TaskAction

/**
 * An action waiting in a queue (behind an open transaction, or for a pool worker).
 */
class QueuedOperation(val runnable: TaskAction) {
    /** The id of the database the action runs on. */
    fun databaseId(): Int = runnable.database.id
}
