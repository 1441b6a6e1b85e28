/*
 * Runs one of several jobs chosen by taskId, casting target and payload per job. Job 0 is built by
 * the secondary constructor, which PendingResult.reply posts to the main thread, and passes the
 * payload to the Flutter result's success. Other jobs update a StateHandler's state and post the
 * change, release a Wi-Fi lock, or request a camera preview frame. Further jobs forward analytics,
 * execute SQLite operations while tracking a transaction id, or run a Runnable and then signal
 * completion. The rest forward to credential and Firebase calls.
 */
package app.channel.tasks

import android.media.metrics.NetworkEvent
import android.util.Log
import app.audio.AudioEventDispatcher
import base.BaseOperation
import camera.CameraController
import com.google.android.gms.tasks.TaskCompletionSource
import app.player.VideoDimensions
import credentials.GetResponse
import app.credentials.CredentialCallback
import app.dispatch.TwoArgRunnable
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.playerutil.StateHandler
import media.WifiLockController
import app.analytics.MetricsCollector
import operations.MethodCallOperation
import player.StateMapper
import app.constraints.trackers.TrackerRunnable
import save.SaveController
import app.scanner.ScannerHandler
import app.signin.SignInController
import sink.AudioSinkConfig
import sqlite.SqlDatabase
import sync.CompletionSignal
import video.VideoEvents

/**
 * Runs the work selected by [taskId]; task 0 delivers a method-call result.
 */
class ResultDispatchTask(val taskId: Int, val target: Any?, val payload: Any?) :
    Runnable {
    constructor(result: MethodChannel.Result?, info: Serializable?) : this(0, result, info)

    override fun run() {
        // Ids outside 0 to 12 fall to else, which forwards VideoDimensions to a VideoEvents.Relay.
        when (taskId) {
            0 -> {
                // result is null when the PendingResult was built with none; the ?. call then
                // drops the payload.
                val result = target as MethodChannel.Result?
                result?.success(payload as Serializable?)
            }
            1 -> {
                (target as StateHandler).also {
                    // The state is replaced before the looper check, so it changes even when the
                    // update is never posted.
                    val oldState = it.state
                    val newState = (payload as StateMapper).apply(oldState)
                    it.state = newState
                    // The update is posted as TwoArgRunnable 2 with the new state, and only while
                    // the handler's looper thread is alive.
                    val task = TwoArgRunnable(2, it, newState)
                    val handler = it.handler
                    if (handler.looper.thread.isAlive) {
                        handler.post(task)
                    }
                }
            }
            2 -> {
                val keepAwake = payload as AtomicBoolean
                // Reached from BarcodeScanTask 1 on its own thread; the flag is re-tested under
                // the holder's monitor, and a null wifiLock is skipped.
                synchronized(target as WifiLockController.LockHolder) {
                    if (keepAwake.get()) {
                        (target as WifiLockController.LockHolder).wifiLock?.release()
                    }
                }
            }
            3 -> {
                if (!(target as CameraController).cameraOpen) {
                    Log.d("e", "Camera is closed, not requesting preview")
                } else {
                    // With the camera open, a TrackerRunnable 2 for the frame receiver is queued
                    // on the camera thread; otherwise the request is only logged.
                    val task = TrackerRunnable(2, target, payload as ScannerHandler.FrameReceiver)
                    (target as CameraController).cameraThread.enqueue(task)
                }
            }
            4 -> (target as MetricsCollector).playbackSession.reportNetworkEvent(payload as NetworkEvent)
            5 -> {
                val dispatcher = target as AudioEventDispatcher
                dispatcher.listener.player.analyticsCollector.onAudioSinkConfig(payload as AudioSinkConfig)
            }
            6 -> (target as SqlDatabase).apply {
                val operation: BaseOperation = payload as MethodCallOperation
                // A new id is allocated only for inTransaction true with a transactionId argument
                // sent as null: counter 4 gives id 5. Failure clears it; an explicit false clears it
                // after success.
                val inTransactionChange = operation.getArgument("inTransaction") as? Boolean
                val inTransaction =
                    inTransactionChange == true && operation.hasTransactionId() &&
                        (operation.getArgument("transactionId") as Int?) == null
                if (inTransaction) currentTransactionId = ++transactionCounter
                // When execute returns false, no success is sent from here.
                if (!execute(operation)) {
                    if (inTransaction) currentTransactionId = null
                } else if (inTransaction) {
                    // The new id goes back in the reply, as transactionId 5 in the example above.
                    operation.success(HashMap<String, Any?>().apply { put("transactionId", currentTransactionId) })
                } else {
                    if (inTransactionChange == false) currentTransactionId = null
                    operation.success(null)
                }
            }
            // signal sits in finally, so a waiter is released even if run throws; the exception
            // still propagates out of this method.
            7 -> (target as Runnable).apply { (payload as CompletionSignal).also { try { run() } finally {
                it.signal() } } }
            8 -> (target as SignInController).callback.onResult(payload as GetResponse)
            9 -> FlutterFirebaseAuthPlugin.M((target as FlutterFirebaseAuthPlugin), (payload as TaskCompletionSource<*>))
            10 -> FlutterFirebaseCorePlugin.j((target as FlutterFirebaseCorePlugin), (payload as TaskCompletionSource<*>))
            // Here target is a Map of String to String rather than a plugin.
            11 -> FlutterFirebaseMessagingPlugin.c((target as Map<String, String>), (payload as TaskCompletionSource<*>))
            // The ObjectRef is unwrapped, and its element, possibly null, goes to onError.
            12 -> ((target as SaveController).callback() as CredentialCallback<Any?, Any?>).onError((payload as Ref.ObjectRef<*>).element)
            else -> (target as VideoEvents.Relay).onVideoSizeChanged(payload as VideoDimensions)
        }
    }
}
