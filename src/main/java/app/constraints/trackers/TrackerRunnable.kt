/*
 * Runs one of many unrelated actions chosen by kind, casting target and argument to the types that
 * action expects. A kind paired with the wrong objects therefore fails with ClassCastException
 * only when it runs. Kind 0 is the task ConstraintTracker.setState posts to deliver a changed
 * value, and every kind outside 0 to 14 falls through to the push-message branch.
 */
package app.constraints.trackers

import androidx.appcompat.app.AppLocalesStorageHelper

import app.analytics.MetricsCollector
import app.audio.AudioCapabilitySet
import app.audio.AudioEventDispatcher
import app.audio.AudioOutput
import app.audio.AudioRenderer
import app.audioplayer.AudioPluginHost
import app.callbacks.DecoderStats
import app.callbacks.PlayerError
import app.callbacks.PlayerImpl
import app.callbacks.QueuedPlayerMessage
import app.credentialerrors.CreateCredentialError
import app.credentials.CredentialCallback
import app.dispatch.DeferredRunnable
import app.listeners.ConstraintListener
import app.messages.PushMessage
import app.publickey.CreatePublicKeyController
import app.push.MessageMap
import app.push.PushPlugin
import app.scanner.ScannerHandler
import app.sync.SyncDispatcher
import app.util.PlayerLog
import app.video.VideoEventDispatcher

import camera.CameraController

import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.metrics.PlaybackMetrics

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

class TrackerRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        // The tracker's value is read at run time for each listener and is not captured when the
        // task was posted, so listeners see the newest stored value.
        for (listener in target as List<ConstraintListener<Any?>>) {
          val trackedValue = (argument as ConstraintTracker<*>).value
          listener.onConstraintChanged(trackedValue)
        }
      }

      1 -> {
        val message = argument as QueuedPlayerMessage
        try {
          // Acquires and releases the message's monitor before delivering it.
          synchronized(message) {}
          // The finally marks the message processed even when handleMessage throws, and this
          // happens before any PlayerError reaches the catch below.
          try {
            message.target.handleMessage(message.type, message.payload)
          } finally {
            message.markAsProcessed(true)
          }
        } catch (error: PlayerError) {
          PlayerLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
          // PlayerError is logged and then rethrown inside a RuntimeException, so run still fails
          // on the executing thread.
          throw RuntimeException(error)
        }
      }

      2 -> {
        val controller = (target as CameraController).controller
        val camera = controller.camera
        // The one-shot callback is armed only while a camera exists and is previewing; otherwise
        // the frame receiver is not used.
        if (camera != null && controller.previewing) {
          val callback = controller.previewCallback
          // The receiver is set before the callback is registered, so the next preview frame is
          // delivered to it.
          callback.receiver = argument as ScannerHandler.FrameReceiver
          camera.setOneShotPreviewCallback(callback)
        }
      }

      3 -> {
        val metrics = argument as PlaybackMetrics
        (target as MetricsCollector).playbackSession.reportPlaybackMetrics(metrics)
      }

      4 -> {
        val dispatcher = target as AudioEventDispatcher
        dispatcher.listener.player.analyticsCollector.onAudioDecoderReleased(argument as String)
      }

      5 -> {
        val routingListener = target as AudioOutput.RoutingListener
        // Nothing happens unless a routing-changed listener is set and the renderer has a
        // capabilities watcher.
        if (routingListener.routingChangedListener != null) {
          val watcher = (routingListener.listener as AudioRenderer.SinkListener).renderer.capabilitiesWatcher
          if (watcher != null) {
            val device = argument as AudioDeviceInfo
            // Capabilities are rebuilt only when the routed device changes, and the new device is
            // stored first, so a repeat call with the same device does nothing.
            if (device != watcher.routedDevice) {
              watcher.routedDevice = device
              watcher.onNewCapabilities(AudioCapabilitySet.from(watcher.context, watcher.audioAttributes, device))
            }
          }
        }
      }

      6 -> {
        val task = argument as Runnable
        val executor = target as AppLocalesStorageHelper.SerialExecutor
        try {
          task.run()
        } finally {
          // This sits in finally so the serial executor moves on to its next task even if this one
          // throws.
          executor.scheduleNext()
        }
      }

      7 -> {
        val dispatcher = target as SyncDispatcher
        // gate.enter() runs before state.lock is taken, and then the refresh and the task run
        // together under that lock.
        dispatcher.gate.enter()
        val state = dispatcher.state
        val task = argument as DeferredRunnable
        synchronized(state.lock) {
          state.refresh()
          task.run()
        }
      }

      8 -> {
        FirebaseMessaging.f(target as FirebaseMessaging, argument as TaskCompletionSource<*>)
      }

      9 -> {
        // The reference's element is read when the task runs, so the error stored last before
        // execution is the one reported.
        val error = (argument as Ref.ObjectRef<*>).element
        (target as CredentialCallback<Any?, Any?>).onError(error)
      }

      10 -> {
        val events = (target as AudioPluginHost).globalEvents
        // Emits an audio.onLog event whose map holds the argument string under the key value.
        events.emit("audio.onLog", hashMapOf("value" to (argument as String)))
      }

      11 -> {
        FlutterFirebaseMessagingBackgroundService.a(target as Intent, argument as CountDownLatch)
      }

      12 -> {
        val taskSource = argument as TaskCompletionSource<*>
        FlutterFirebaseMessagingPlugin.a(target as Map<*, *>, taskSource)
      }

      13 -> {
        (target as CreatePublicKeyController).callback.onError(argument as CreateCredentialError)
      }

      14 -> {
        val dispatcher = target as VideoEventDispatcher
        val stats = argument as DecoderStats
        // Merges the decoder stats into the player's video counters.
        PlayerImpl.Counters.update(dispatcher.listener.player.videoCounters, stats)
      }

      else -> {
        // Copies six fields of the push message into a MessageMap under fixed keys and invokes
        // onMessage with that map on the plugin's channel.
        val channel = (target as PushPlugin.MessageListener).plugin.channel
        val message = argument as PushMessage
        val map = MessageMap()
        map.put("title", message.title)
        map.put("description", message.description)
        map.put("msgid", message.messageId)
        map.put("platform", message.platform)
        map.put("payload", message.payload)
        map.put("passThrough", message.passThrough)
        channel.invokeMethod("onMessage", map)
      }
    }
  }
}
