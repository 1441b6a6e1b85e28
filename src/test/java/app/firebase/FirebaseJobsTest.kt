/*
 * Checks several Firebase-side steps: push messages relayed to Dart as onMessage calls, and
 * messaging, core and auth steps that complete a TaskCompletionSource with their state. It also
 * covers auth task listeners answering through the generated Result interfaces and the scheduling
 * of stored event contexts. Each step runs synchronously, and step() reads the result straight
 * from its source's task. Several of these objects are static or shared instances, so tests reset
 * them before asserting.
 */
package app.firebase

import android.content.Intent
import android.os.Looper
import app.callbacks.*
import app.channel.tasks.*
import app.constraints.trackers.TrackerRunnable
import app.messages.PushMessage
import app.push.PushPlugin
import app.pushmodel.UpMessage
import app.scheduler.CallbackAdapter
import app.scheduling.ContextScheduler
import app.sync.Guard
import app.tasks.CallbackRunnable
import app.tasks.MixedTaskRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.util.concurrent.CountDownLatch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import veltetra.FlutterCallbackRouter
import veltetra.FlutterHostApiRouter

@RunWith(RobolectricTestRunner::class)
class FirebaseJobsTest {
    /** Runs the step built around a fresh source; returns what it completed with. */
    private fun step(task: (TaskCompletionSource<Any?>) -> Runnable): Any? = TaskCompletionSource<Any?>().also { task(it).run() }.task.result

    @Test
    fun pushMessagesReachDartAsOnMessage() {
        val calls = ArrayList<MethodCall>()
        // dartSide records each call the plugin sends instead of reaching Dart.
        val plugin = PushPlugin(MethodChannel("push").apply { dartSide = { calls.add(it) } })
        PushPlugin.MessageReceiver(plugin).onMessage(UpMessage("T", null, "m1", "p", "{}", 1))
        PushPlugin.MessageListener(plugin).onMessage(PushMessage("T", null, "m2", "p", "{}", 1))
        // Sends are posted to the main looper, so nothing is recorded until it is drained.
        shadowOf(Looper.getMainLooper()).idle()
        // Both message types produce the same map. The null description is kept as a key with a
        // null value.
        val sent = listOf("m1", "m2").map { "onMessage" to mapOf("title" to "T", "description" to null, "msgid" to it,
            "platform" to "p", "payload" to "{}", "passThrough" to 1) }
        assertEquals(sent, calls.map { it.method to it.arguments })
    }

    @Test
    fun messagingStepsCompleteWithTheirState() {
        val fm = FirebaseMessaging().apply { isAutoInitEnabled = true }
        // This run has to leave a token, or the !! below throws.
        MixedTaskRunnable(fm, 6).run()
        val token = fm.token!!
        assertEquals(token, step { BarcodeScanTask(6, fm, it) })
        val plugin = FlutterFirebaseMessagingPlugin(fm).apply { initialMessage = mapOf("id" to "1") }
        assertEquals(mapOf("token" to token), step { DispatchRunnable(6, plugin, it) })
        assertEquals(mapOf("id" to "1"), step { ImageCompressTask(6, plugin, it) })
        // The topic steps act on the getInstance() instance, not fm, so the topic set is read from
        // there.
        val topics = FirebaseMessaging.getInstance().topics
        step { TrackerRunnable(12, mapOf("topic" to "a"), it) }
        assertEquals(setOf("a"), topics)
        step { app.tasks.DispatchRunnable(7, mapOf("topic" to "a"), it) }
        assertTrue(topics.isEmpty())
        // Built by hand because step() reads task.result, which throws on a failed task. A map
        // without a topic key has to fail with NullPointerException.
        val noTopic = TaskCompletionSource<Any?>().also { TrackerRunnable(12, mapOf("appName" to "[DEFAULT]"), it).run() }.task
        assertTrue(noTopic.exception is NullPointerException)
        assertEquals(mapOf("isAutoInitEnabled" to false), step { ResultDispatchTask(11, mapOf("enabled" to false), it) })
        step { TrackerRunnable(8, fm, it) }
        assertNull(fm.token)
        var background: MethodCall? = null
        FlutterFirebaseMessagingBackgroundService.channel.dartSide = { background = it }
        val latch = CountDownLatch(1)
        TrackerRunnable(11, Intent().putExtra("id", "9"), latch).run()
        // A count of 0 right after run() shows the latch was counted down synchronously.
        assertEquals(0L, latch.count)
        assertEquals(mapOf("id" to "9"), background!!.arguments)
    }

    @Test
    fun coreAndAuthStepsAndTaskAnswers() {
        // The app map is static, so it is cleared first to hold only this entry.
        val apps = FlutterFirebaseCorePlugin.apps.apply { clear(); put("app", mapOf("apiKey" to "k")) }
        assertEquals(listOf(mapOf("name" to "app", "options" to mapOf("apiKey" to "k"))),
            step { ResultDispatchTask(10, FlutterFirebaseCorePlugin(), it) })
        step { BarcodeScanTask(8, "app", it) }
        assertTrue(apps.isEmpty())
        var reinitialized = 0
        FlutterFirebasePluginRegistry.plugins["auth"] = Runnable { reinitialized++ }
        // Here the source comes first and the kind second.
        step { CallbackRunnable(it, 7) }
        assertEquals(1, reinitialized)
        val auth = FlutterFirebaseAuthPlugin().apply { currentUserId = "u1" }
        step { ResultDispatchTask(9, auth, it) }
        assertNull(auth.currentUserId)
        val answers = ArrayList<Any?>()
        // One object serves both answer styles, and a void success is recorded as "done".
        val result = object : GeneratedAndroidFirebaseAuth.Result<Any?>, GeneratedAndroidFirebaseAuth.VoidResult {
            override fun success(result: Any?) { answers.add(result) }
            override fun success() { answers.add("done") }
            override fun error(error: Throwable) { answers.add(error) }
        }
        val boom = IllegalStateException("boom")
        for (listener in listOf(ResultCallback(result, 0), ResultListener(result, 8), ResultListener(result, 0),
            TransportDispatcher(result, 0), CallbackAdapter(result, 0), FlutterCallbackRouter(result, 0))) {
            listener.onComplete(Tasks.forResult("v"))
            listener.onComplete(Tasks.forException(boom))
        }
        // The first two listeners answer value-style and the other four void-style. All six pass
        // the exact exception on failure.
        assertEquals(listOf("v", boom, "v", boom) + List(4) { listOf("done", boom) }.flatten(), answers)
    }

    @Test
    fun eachActiveContextIsScheduledOnceWithAttemptOne() {
        val store = p5.c_2()
        val scheduled = ArrayList<Pair<String, Int>>()
        val scheduler = ContextScheduler(store) { context, attempt -> scheduled.add(context to attempt) }
        Guard().run(EventDispatcher(scheduler, 0))
        assertTrue(scheduled.isEmpty())
        // Three events over two contexts: each context is scheduled once, in first-seen order,
        // with attempt 1 whatever number was stored. The empty store before this scheduled
        // nothing.
        store.events += listOf("cct" to 1, "fll" to 2, "cct" to 3)
        Guard().run(EventDispatcher(scheduler, 0))
        assertEquals(listOf("cct" to 1, "fll" to 1), scheduled)
    }

    @Test
    fun guardedSectionsRunTheirStoreStep() {
        val store = p5.c_2().apply { events += listOf("cct" to 1, "cct" to 2) }
        val guard = q5.b_2()
        assertEquals(2, guard.a(CallbackAdapter(store, 0)))
        // The adapter step empties the events and counts both as dropped. The router step then
        // resets the count to 0.
        assertTrue(store.events.isEmpty() && store.droppedCount == 2L)
        assertNull(guard.a(FlutterHostApiRouter(o5.k_2(store), 0)))
        assertEquals(0L, store.droppedCount)
    }
}
