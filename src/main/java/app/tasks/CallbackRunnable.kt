/*
 * Runs one of several unrelated callbacks chosen by kind, casting target to the type that kind
 * expects. Unlike its sibling runnables it takes no argument, and target comes before kind. Every
 * kind above 8 removes the vsync observer.
 */
package app.tasks

import androidx.media3.exoplayer.rtsp.f_2
import app.callbacks.PlayerImpl
import app.credentialerrors.UnknownCredentialError
import app.lifecycle.PendingWork
import app.media.MediaPeriodImpl
import app.operations.QueuedOperation
import app.passwords.PasswordController
import app.streams.StreamWrapper
import app.video.FrameReleaseController
import sqlite.SqlDatabase

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

import com.google.android.gms.tasks.TaskCompletionSource

class CallbackRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val noisyReceiver = target as BecomingNoisyManager.NoisyReceiver
        // Play-when-ready is cleared only while the manager still has its receiver registered, so
        // a broadcast handled after unregistering has no effect.
        if (noisyReceiver.manager.receiverRegistered) {
          (noisyReceiver.listener as PlayerImpl.ComponentListener).player.setPlayWhenReadyForReason(3, false)
        }
      }

      1 -> {
        (target as MethodChannel.Result).success(false)
      }

      // Runs queued operations in order until none are left or a transaction is open.
      2 -> while (true) {
        val database = target as SqlDatabase
        val pending = database.pendingOperations
        // This is checked before each step, so an operation that opens a transaction stops the
        // draining. The head is removed only after it runs, so an operation that throws stays
        // queued.
        if (pending.isEmpty() || database.currentTransactionId != null) {
          return
        }
        (pending[0] as QueuedOperation).runnable.run()
        pending.removeAt(0)
      }

      3 -> {
        val period = target as MediaPeriodImpl
        // The flag is set first so that maybeFinishPrepare sees the sample queues as built.
        period.sampleQueuesBuilt = true
        period.maybeFinishPrepare()
      }

      4 -> {
        f_2.b(target as f_2)
      }

      5 -> {
        PendingWork.execute(target as PendingWork)
      }

      6 -> {
        (target as PasswordController).callback.onError(
          UnknownCredentialError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
      }

      7 -> {
        FlutterFirebasePluginRegistry.a(target as TaskCompletionSource<*>)
      }

      8 -> {
        val wrapper = target as StreamWrapper
        // A released wrapper gets no further continue-loading requests.
        if (!wrapper.released) {
          wrapper.callback.onContinueLoadingRequested(wrapper)
        }
      }

      else -> {
        (target as FrameReleaseController.DisplayListener).controller.vsyncSampler.removeObserver()
      }
    }
  }
}
