/*
 * Drives the WorkManager plug-in's host-API handlers with messages and checks their list replies.
 * Initialize stores the callback handle, registering needs initialize and a scheduler, isScheduled
 * follows the state of each queued entry, cancel by tag touches only that tag, and unsupported
 * calls fail. A success replies listOf(null); a failure replies the exception's simple class name
 * first and its message second.
 */
package app.work

import H2.W_2

import app.callbacks.EventDispatcher
import app.callbacks.ResultCallback
import app.callbacks.ResultListener
import app.callbacks.TransportDispatcher
import app.scheduler.CallbackAdapter
import app.workpigeon.InitializeRequest
import app.workpigeon.OneOffTaskRequest
import app.workplugin.WorkmanagerApiImpl

import androidx.work.ListenableWorker

import dev.fluttercommunity.workmanager.BackgroundWorker

import io.flutter.plugin.common.BasicMessageChannel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import veltetra.FlutterCallbackRouter
import veltetra.FlutterHostApiRouter

@RunWith(RobolectricTestRunner::class)
class WorkPluginTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * W_2 keeps the work in memory and runs each change and query on one serial executor, so reads
     * see every earlier registration.
     */
    private val manager = W_2()
    private val api = WorkmanagerApiImpl(context).apply { workScheduler = WorkmanagerApiImpl.WorkScheduler(manager) }
    private val ok = listOf<Any?>(null)
    private val notInitialized = "You have not properly initialized the Flutter WorkManager Package. " +
        "You should ensure you have called the 'initialize' function first!"

    /**
     * The handler must reply before onMessage returns; the argument goes in as a one-element list.
     */
    private fun send(handler: BasicMessageChannel.MessageHandler<Any?>, arg: Any?): List<*> {
        var answer: Any? = null
        handler.onMessage(listOf(arg), BasicMessageChannel.Reply { answer = it })
        return answer as List<*>
    }

    private fun initialize() = send(ResultCallback(api, 6), InitializeRequest(42L))
    private fun register(name: String, tag: String) = send(ResultListener(api, 6), OneOffTaskRequest(name, tag))
    private fun isScheduled(name: String) = send(EventDispatcher(api, 6), name)

    @Test
    fun initializeStoresTheHandleThenKeepsIt() {
        assertEquals(ok, initialize())
        val prefs = context.getSharedPreferences("flutter_workmanager_plugin", 0)
        // The handle is kept in shared preferences, and the -1 default makes a missing value fail.
        assertEquals(42L, prefs.getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L))
        assertEquals(42L, api.dispatcherHandle)
    }

    @Test
    fun registerOneOffTaskNeedsInitializeAndAScheduler() {
        assertEquals(notInitialized, register("sync", "net")[1])
        initialize()
        assertEquals(ok, register("sync", "net"))
        assertEquals(listOf(true), isScheduled("sync"))
        api.workScheduler = null
        // With no scheduler, the call replies NullPointerException rather than success.
        assertEquals("NullPointerException", register("sync", "net")[0])
    }

    @Test
    fun registerPeriodicTaskNeedsInitializeAndAScheduler() {
        val periodic = FlutterHostApiRouter(api, 5)
        assertEquals(notInitialized, send(periodic, h8.k_2("daily", "net"))[1])
        initialize()
        assertEquals(ok, send(periodic, h8.k_2("daily", "net")))
        assertEquals(listOf(true), isScheduled("daily"))
        api.workScheduler = null
        assertEquals("NullPointerException", send(periodic, h8.k_2("daily", "net"))[0])
    }

    @Test
    fun isScheduledWhileAnyEntryIsQueuedOrRunning() {
        initialize()
        assertEquals(listOf(false), isScheduled("sync"))
        register("sync", "net")
        register("sync", "net")
        // Registering the same name twice keeps both entries, since only finished entries under
        // that name are dropped first.
        val works = manager.c("sync").b.get()
        works[0].state = WorkStatus.State.RUNNING
        assertEquals(listOf(true), isScheduled("sync"))
        works[0].state = WorkStatus.State.SUCCEEDED
        // This is still true because the second entry is ENQUEUED.
        assertEquals(listOf(true), isScheduled("sync"))
        works[1].state = WorkStatus.State.CANCELLED
        // Once both entries are finished, the name counts as not scheduled.
        assertEquals(listOf(false), isScheduled("sync"))
    }

    @Test
    fun cancelByTagCancelsOnlyThatTag() {
        initialize()
        register("sync", "net")
        register("clean", "disk")
        // Marks unfinished work tagged net CANCELLED; the disk-tagged work stays queued.
        assertEquals(ok, send(CallbackAdapter(api, 8), "net"))
        assertEquals(listOf(false), isScheduled("sync"))
        assertEquals(WorkStatus.State.CANCELLED, manager.c("sync").b.get()[0].state)
        assertEquals(listOf(true), isScheduled("clean"))
    }

    @Test
    fun unsupportedCallsReplyTheirFailures() {
        // Unsupported calls reply a failure whose message sits at index 1.
        assertEquals("printScheduledTasks is not supported on Android", send(TransportDispatcher(api, 5), null)[1])
        assertEquals("Processing tasks are not supported on Android", send(FlutterCallbackRouter(api, 8), h8.l_2("x"))[1])
    }

    @Test
    fun backgroundWorkerKeepsTheCompleterToSettleItsFuture() {
        val worker = BackgroundWorker()
        val result = worker.startWork()
        assertFalse(result.isDone)
        val success = ListenableWorker.Result.success()
        // The returned future stays open until a result is set through the worker's i, and then it
        // holds that same object.
        worker.i!!.set(success)
        assertSame(success, result.get())
    }
}
