/*
 * Checks the Flutter message routers: each router class takes a host API and a kind number, and
 * answers a channel message by calling one API method. A single dynamic proxy, api, implements
 * every listed plug-in interface at once, recording each call and returning or throwing answer.
 * routes pushes a table of rows through a router and checks both the reply and the recorded call.
 * Other tests cover error replies, older map-shaped replies, method calls moved to coroutine
 * threads, key event replies and video player lookup.
 */
package app.routing

import android.util.LongSparseArray
import app.callbacks.*
import app.handlers.MethodCallHandlerImpl
import app.scheduler.CallbackAdapter
import app.tasks.CallbackRunnable
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.*
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugins.videoplayer.VideoPlayer
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltetra.*

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val calls = mutableListOf<Any?>()
    private var answer: Any? = null

    /** Every plug-in host API: records each call's name and arguments, returns [answer] or throws it. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, ("firebase.auth.GeneratedAndroidFirebaseAuth " +
        "firebase.core.GeneratedAndroidFirebaseCore googlesignin.GoogleSignInApi imagepicker.Messages localauth.Messages " +
        "pathprovider.Messages quickactions.Messages sharedpreferences.Messages sharedpreferences.SharedPreferencesAsyncApi " +
        "urllauncher.Messages videoplayer.AndroidVideoPlayerApi videoplayer.VideoPlayerInstanceApi").split(" ")
        .map { Class.forName("io.flutter.plugins.$it") }.flatMap { listOf(it, *it.classes) }.filter { it.isInterface }
        .toTypedArray()
    ) { _, m, args -> calls.add(listOf(m.name) + args.orEmpty()); (answer as? Throwable)?.let { throw it }; answer }

    // Method channel replies can arrive from other threads, so a blocking queue lets tests wait on
    // them with poll.
    private val answers = LinkedBlockingQueue<Any>()
    private val result = object : MethodChannel.Result {
        // success stores the value, which must be non-null here, while error stores only the code.
        override fun success(result: Any?) { answers += result!! }
        override fun error(code: String, message: String?, details: Any?) { answers += code }
    }

    // Returns whatever the handler replied before onMessage returned; a reply sent later is lost,
    // and null comes back.
    private fun send(handler: MessageHandler<Any?>, message: Any?): Any? {
        var replied: Any? = null
        handler.onMessage(message) { replied = it }
        return replied
    }

    private fun r(vararg v: Any?) = v.toList()

    /** Rows: kind, answer, method, arguments (sent as the message). */
    private fun routes(router: (Any?, Int) -> MessageHandler<Any?>, vararg rows: List<Any?>) = rows.forEach {
        calls.clear()
        answer = it[1]
        // The message is the row's items from index 3 on, and the reply must be the answer wrapped
        // in a one-item list: for r(7, null, "delete", "a"), router kind 7 gets ["a"], must reply
        // [null] and must record ["delete", "a"].
        assertEquals(listOf(it[1]), send(router(api, it[0] as Int), it.drop(3)))
        assertEquals(listOf(it.drop(2)), calls)
    }

    @Test fun eventDispatcher() = routes(::EventDispatcher, r(7, null, "delete", "a"), r(8, null, "pigeonInterface", 1),
        r(9, "s", "getSession", "a"), r(10, true, "isSignedIn"), r(12, listOf("p"), "retrieveLostResults"),
        r(13, "/t", "getTemporaryPath"), r(14, true, "remove", "k"), r(15, "v", "getString", "k"),
        r(16, false, "canLaunchUrl", "u"), r(17, null, "initialize"), r(11, null, "play"))

    @Test fun resultCallback() = routes(::ResultCallback, r(8, "t", "getIdToken", "a", true),
        r(9, "s", "generateSecret", "s1"), r(11, "/s", "getApplicationSupportPath"), r(12, null, "closeWebView"),
        r(0, null, "pause"))

    @Test fun resultListener() = routes(::ResultListener, r(10, null, "reload", "a"),
        r(11, "x", "getAssertionForSignIn", "e", "1"), r(12, null, "setAutomaticDataCollectionEnabled", "a", true),
        r(13, "/d", "getApplicationDocumentsPath"), r(0, true, "setBool", "k", true))

    @Test fun transportDispatcher() = routes(::TransportDispatcher, r(7, null, "unlink", "a", "p"),
        r(8, "u", "resolveSignIn", "r", "x"), r(9, null, "unenroll", "a", "f"), r(10, null, "signOut"),
        r(12, "/c", "getApplicationCachePath"), r(13, true, "setString", "k", "v"), r(14, false, "getBool", "k"),
        r(15, true, "supportsCustomTabs"), r(16, 7L, "create", "u"), r(11, null, "setVolume", 0.5))

    @Test fun callbackAdapter() = routes(::CallbackAdapter, r(10, listOf("f"), "getEnrolledFactors", "a"),
        r(11, listOf("a"), "initializeCore"), r(12, null, "disconnect"), r(14, listOf("p"), "pickImages", 1L, true),
        r(15, true, "isDeviceSupported"), r(16, "s", "getLaunchAction"), r(17, true, "setInt", "k", 3L),
        r(18, null, "dispose", 7L), r(0, null, "seekTo", 9L))

    @Test fun flutterCallbackRouter() = routes(::FlutterCallbackRouter, r(10, "q", "generateQrCodeUrl", "k", "m", "i"),
        r(11, null, "setAutomaticResourceManagementEnabled", "a", false), r(12, null, "clearAuthCache", "t"),
        r(13, true, "stopAuthentication"), r(14, "/e", "getExternalStoragePath"), r(15, true, "clear", "p"),
        r(16, null, "setMixWithOthers", true), r(0, 9L, "getPosition"))

    @Test fun flutterHostApiRouter() = routes(::FlutterHostApiRouter, r(6, null, "updatePassword", "a", "p"),
        r(7, null, "openInOtpApp", "k", "q"), r(8, null, "delete", "a"), r(9, listOf("face"), "getEnrolledBiometrics"),
        r(10, listOf("/m"), "getExternalStoragePaths", "music"), r(0, mapOf("k" to 1L), "getAll", "p"))

    @Test fun failingCallRepliesError() {
        answer = IllegalStateException("no storage")
        // A thrown answer comes back as the class's simple name, the message and null details.
        assertEquals(listOf("IllegalStateException", "no storage", null), send(EventDispatcher(api, 13), null))
    }

    @Test fun oldStyleHandlerRepliesResultOrError() {
        val arg = a8.a_2.b_2()
        val got = mutableListOf<Any>()
        var failure: Throwable? = null
        val router = FlutterCallbackRouter(a8.d_2 { got += it; failure?.let { e -> throw e } }, 5)
        // Keeps the first two values of the error map, the class name and the message.
        fun error(a: Any?) = ((send(router, arrayListOf(a)) as Map<*, *>)["error"] as Map<*, *>).values.take(2)
        assertEquals(mapOf("result" to null), send(router, arrayListOf(arg)))
        assertEquals(listOf(arg), got)
        // A null argument is answered with NullPointerException and this message.
        assertEquals(listOf("NullPointerException", "msgArg unexpectedly null."), error(null))
        failure = IllegalStateException("busy")
        assertEquals(listOf("IllegalStateException", "busy"), error(arg))
        failure = AssertionError("broken")
        // An Error such as AssertionError is reported the same way as an exception.
        assertEquals(listOf("AssertionError", "broken"), error(arg))
    }

    @Test fun methodCallsRunOnIoThreads() {
        val scope = CoroutineScope(Job())
        val handler = { c: MethodCall, r: MethodChannel.Result -> r.success(c.method + Thread.currentThread().name) }
        ResultListener(MethodCallHandlerImpl(scope, handler), 0).onMethodCall(MethodCall("a:", null), result)
        FlutterHostApiRouter(e9.c_2(scope, handler), 0).onMethodCall(MethodCall("b:", null), result)
        // Each reply may take up to 5 s; cutting at "-worker" keeps only the pool prefix of the
        // thread name.
        val answered = List(2) { (answers.poll(5, SECONDS) as String).substringBefore("-worker") }
        // Both handlers must answer on DefaultDispatcher worker threads rather than on the test
        // thread.
        assertEquals(setOf("a:DefaultDispatcher", "b:DefaultDispatcher"), answered.toSet())
    }

    @Test fun keyEventReplyTellsWhetherHandled() {
        val told = mutableListOf<Boolean>()
        for (handled in listOf(true, false)) {
            // The reply map's handled flag is passed on as the boolean.
            ResultListener(KeyEventChannel.EventResponseHandler { told += it }, 0).reply(mapOf("handled" to handled))
        }
        assertEquals(listOf(true, false), told)
    }

    @Test fun callbackRunnableAnswersFalse() {
        // Kind 1 answers success with false.
        CallbackRunnable(result, 1).run()
        assertEquals(false, answers.poll())
    }

    @Test fun videoPlayerByTextureId() {
        val player = VideoPlayer()
        val router = FlutterCallbackRouter(LongSparseArray<VideoPlayer>().apply { put(3L, player) }, 0)
        assertSame(player, router.getVideoPlayer(3L))
        // A texture id with no entry gives null.
        assertNull(router.getVideoPlayer(4L))
    }
}
