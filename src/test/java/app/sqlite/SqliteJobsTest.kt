/*
 * Runs SQLite method-call operations on an in-memory database and checks their replies, how
 * transaction ids open and close, how the pending queue stops, and how the worker pool hands out
 * waiting tasks. Every test records success values and error codes in replies, in order.
 */
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import app.callbacks.ActionRunnable
import app.channel.tasks.*
import app.operations.QueuedOperation
import app.scheduler.CallbackAdapter
import app.tasks.*
import app.workers.WorkerPool
import io.flutter.plugin.common.*
import java.io.File
import java.util.concurrent.CountDownLatch
import operations.MethodCallOperation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import sqlite.SqlDatabase

@RunWith(RobolectricTestRunner::class)
class SqliteJobsTest {
    /**
     * Each test gets its own in-memory database with table t, so ids and rows start fresh.
     */
    private val db = SqlDatabase(1, SQLiteDatabase.create(null)).apply { db.execSQL("CREATE TABLE t(id INTEGER PRIMARY KEY, name TEXT)") }
    private val replies = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies.add(result) }
        override fun error(code: String, message: String?, details: Any?) { replies.add(code) }
    }

    private fun call(method: String, sql: String, vararg args: Pair<String, Any?>) = MethodCall(method, mapOf("sql" to sql, *args))
    private fun op(method: String, sql: String, vararg args: Pair<String, Any?>) = MethodCallOperation(call(method, sql, *args), result)
    private fun insert(name: String) = op("execute", "INSERT INTO t(name) VALUES (?)", "arguments" to listOf(name))
    /**
     * These are the opening arguments: inTransaction is true and there is no id yet, so the run
     * assigns one.
     */
    private val begin = arrayOf("inTransaction" to true, "transactionId" to null)
    private fun exec(sql: String, vararg args: Pair<String, Any?>) = ResultDispatchTask(6, db, op("execute", sql, *args)).run()
    private fun action(method: String, sql: String, vararg args: Pair<String, Any?>) = ActionRunnable(call(method, sql, *args), result, db, 1).run()

    @Test
    fun executeKeepsTransactionIds() {
        db.transactionCounter = 4
        // The new id is the counter plus one: 4 gives 5, which is replied as a map.
        exec("BEGIN IMMEDIATE", *begin)
        assertEquals(5, db.currentTransactionId)
        exec("BAD SQL", "transactionId" to 5)
        assertEquals(5, db.currentTransactionId)
        exec("COMMIT", "inTransaction" to false, "transactionId" to 5)
        assertNull(db.currentTransactionId)
        // A failed statement that asked to begin leaves no transaction open.
        exec("BAD SQL", *begin)
        assertNull(db.currentTransactionId)
        assertEquals(listOf(mapOf("transactionId" to 5), "sqlite_error", null, "sqlite_error"), replies)
    }

    @Test
    fun queryRepliesRowsAndUpdateTheCount() {
        listOf("a", "b").forEach { ResultDispatchTask(6, db, insert(it)).run() }
        // Rows come back with ids as Long, and id > 1 keeps only row 2. The update then replies
        // its changed-row count, 2.
        ImageCompressTask(2, db, op("query", "SELECT id, name FROM t WHERE id > ?", "arguments" to listOf(1))).run()
        BarcodeScanTask(3, db, op("update", "UPDATE t SET name = ?", "arguments" to listOf("c"))).run()
        assertEquals(listOf(null, null, mapOf("columns" to listOf("id", "name"), "rows" to listOf(listOf(2L, "b"))), 2), replies)
    }

    @Test
    fun queueStopsAtOpenTransactionOrFailedHead() {
        val bad = QueuedOperation(TaskAction(7, db, MethodCallOperation(MethodCall("execute", "not a map"), result)))
        db.pendingOperations += bad
        // The throwing head is not removed from pendingOperations.
        assertThrows(ClassCastException::class.java) { CallbackRunnable(db, 2).run() }
        assertSame(bad, db.pendingOperations.single())
        db.pendingOperations.clear()
        db.pendingOperations += listOf(insert("a"), op("execute", "BEGIN", *begin), insert("b")).map { QueuedOperation(TaskAction(7, db, it)) }
        // Runs insert a and then BEGIN, which gets id 1. It stops at insert b, which carries no
        // transactionId while the transaction is open.
        CallbackRunnable(db, 2).run()
        assertEquals(1, db.pendingOperations.size)
        assertEquals(listOf(null, mapOf("transactionId" to 1)), replies)
    }

    @Test
    fun callRunsOrWaitsForOpenTransaction() {
        action("execute", "BEGIN", *begin)
        // This query has no transactionId, so it waits while transaction 1 is open. The update
        // tagged 1 runs and replies 1.
        action("query", "SELECT count(*) AS n FROM t")
        action("update", "INSERT INTO t(name) VALUES ('x')", "transactionId" to 1)
        assertEquals(listOf(mapOf("transactionId" to 1), 1), replies)
        action("execute", "COMMIT", "inTransaction" to false, "transactionId" to 1)
        // COMMIT lets the waiting query run, and it sees the row inserted inside the transaction.
        assertEquals(mapOf("columns" to listOf("n"), "rows" to listOf(listOf(1L))), replies.last())
    }

    @Test
    fun idleWorkerTakesWaitingTasksFirst() {
        val gate = CountDownLatch(1)
        val held = object : MethodChannel.Result {
            // success blocks on the gate, so a worker stays busy with its task until countDown at
            // the end.
            override fun success(result: Any?) = gate.await()
            override fun error(code: String, message: String?, details: Any?) = Unit
        }
        for (open in listOf(true, false)) {
            val pool = WorkerPool(2)
            val (w1, w2) = pool.idleWorkers.toList()
            // These are two databases, ids 1 and 2, sharing one connection; a is on database 1,
            // which w1 already holds.
            val (a, b) = (1..2).map { QueuedOperation(TaskAction(7, SqlDatabase(it, db.db), MethodCallOperation(call("update", "DELETE FROM t"), held))) }
            if (open) a.runnable.database.currentTransactionId = 1
            pool.idleWorkers -= w1
            pool.busyWorkers += w1
            w1.lastTask = a
            pool.activeDatabases[1] = w1
            pool.waitingTasks += listOf(b, a)
            // w1 takes b, the head of waitingTasks. The idle w2 gets a only when a's database has
            // no open transaction.
            DispatchRunnable(2, pool, w1).run()
            assertSame(b, w1.lastTask)
            assertSame(if (open) null else a, w2.lastTask)
        }
        gate.countDown()
    }

    @Test
    fun openHelperLivesInNoBackupDirectory() {
        val context = RuntimeEnvironment.getApplication()
        val callback = object : m2.b_2.a_2(1) {
            override fun onCreate(db: SQLiteDatabase) = Unit
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        fun open(name: String?) = CallbackAdapter(context, 0).b(m2.b_2.b_3(name, callback))
        for (name in listOf(null, "")) {
            // Both a null and an empty name are rejected with this message.
            val e = assertThrows(IllegalArgumentException::class.java) { open(name) }
            assertEquals("Must set a non-null database name to a configuration that uses the no backup directory.", e.message)
        }
        // Opening a writable database creates the file under noBackupFilesDir.
        open("notes.db").getWritableDatabase().close()
        assertTrue(File(context.noBackupFilesDir, "notes.db").exists())
    }
}
