package app.channel.tasks

import operations.MethodCallOperation
import sqlite.SqlDatabase

/**
 * Runs [operation] on [database] by its call's method; [taskId] is 7, the only kind, as ActionRunnable
 * builds it. "execute" goes through the transaction bookkeeping of ResultDispatchTask kind 6; an
 * unknown method replies an error.
 */
class TaskAction(val taskId: Int, val database: SqlDatabase, val operation: MethodCallOperation) : Runnable {
    override fun run() {
        when (val method = operation.call?.method) {
            "query" -> database.query(operation)
            "update" -> database.update(operation)
            "execute" -> ResultDispatchTask(6, database, operation).run()
            else -> operation.error("unsupported", "No database method $method", null)
        }
    }
}
