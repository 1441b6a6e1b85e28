package sqlite

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import app.channel.tasks.TaskAction
import app.operations.QueuedOperation
import app.tasks.CallbackRunnable
import base.BaseOperation
import operations.MethodCallOperation

/**
 * An open database of the SQLite plug-in, known to the worker pool by [id], with its transaction
 * bookkeeping and the operations waiting behind an open transaction.
 */
class SqlDatabase(val id: Int, val db: SQLiteDatabase) {
    /** The id of the open transaction; null while none is open. */
    var currentTransactionId: Int? = null

    /** The last transaction id handed out. */
    var transactionCounter = 0

    /** Operations that came while another transaction was open, oldest first. */
    val pendingOperations = ArrayList<QueuedOperation>()

    fun isInTransaction(): Boolean = currentTransactionId != null

    /**
     * Runs [action] now when no transaction is open or [operation] belongs to the open one, then the
     * operations queued behind a transaction that has closed; otherwise queues it.
     */
    fun handle(operation: MethodCallOperation, action: TaskAction) {
        val openId = currentTransactionId
        if (openId != null && operation.getArgument("transactionId") != openId) {
            pendingOperations.add(QueuedOperation(action))
            return
        }
        action.run()
        CallbackRunnable(this, 2).run()
    }

    /** Runs the statement; false when it failed, after an error reply. */
    fun execute(operation: BaseOperation): Boolean = attempt(operation) {
        db.compileStatement(operation.sql).use { bind(it, operation); it.execute() }
    }

    /** Replies the rows of the query with their column names: `{columns: [..], rows: [[..], ..]}`. */
    fun query(operation: MethodCallOperation) {
        attempt(operation) {
            val factory = SQLiteDatabase.CursorFactory { _, driver, table, query ->
                bind(query, operation)
                SQLiteCursor(driver, table, query)
            }
            db.rawQueryWithFactory(factory, operation.sql, null, "").use { cursor ->
                val rows = ArrayList<List<Any?>>()
                while (cursor.moveToNext()) rows.add((0 until cursor.columnCount).map { value(cursor, it) })
                operation.success(mapOf("columns" to cursor.columnNames.toList(), "rows" to rows))
            }
        }
    }

    /** Replies the number of rows the statement changed. */
    fun update(operation: MethodCallOperation) {
        attempt(operation) {
            operation.success(db.compileStatement(operation.sql).use { bind(it, operation); it.executeUpdateDelete() })
        }
    }

    private fun bind(program: SQLiteProgram, operation: BaseOperation) {
        operation.sqlArguments.forEachIndexed { i, v -> DatabaseUtils.bindObjectToProgram(program, i + 1, v) }
    }

    private fun value(cursor: Cursor, column: Int): Any? = when (cursor.getType(column)) {
        Cursor.FIELD_TYPE_NULL -> null
        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(column)
        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(column)
        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(column)
        else -> cursor.getString(column)
    }

    /** Runs [block]; a failure replies `sqlite_error` with the message and the statement, and gives false. */
    private inline fun attempt(operation: BaseOperation, block: () -> Unit): Boolean = try {
        block()
        true
    } catch (e: Exception) {
        operation.error("sqlite_error", e.message, operation.getArgument("sql"))
        false
    }
}
