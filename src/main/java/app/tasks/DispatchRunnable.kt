/*
 * Runs one of several callbacks selected by kind on a target and an argument. These cover audio
 * setup, worker-pool bookkeeping, playlist reloads, byte writes, credential results and error
 * reporting. Every kind above 9 reports a video codec error.
 */
package app.tasks

import android.content.Context
import android.media.AudioManager
import android.net.Uri

import app.audio.AudioEventDispatcher
import app.creation.CreateCredentialController
import app.credentialerrors.CreateCredentialFailure
import app.credentialerrors.CreateCredentialUnknownError
import app.credentials.CreateResponse
import app.credentials.CredentialCallback
import app.domerrors.DomErrorType
import app.markers.SenderMarker
import app.passwordcreation.CreatePasswordController
import app.playlists.PlaylistTracker
import app.publickeyerrors.PublicKeyCredentialError
import app.signin.SignInController
import app.util.Signal
import app.video.VideoEventDispatcher
import app.workers.Worker
import app.workers.WorkerPool

import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

class DispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {

  /**
   * Builds a kind 4 writer task from a sender and its bytes; the marker is not stored.
   */
  constructor(sender: androidx.media3.exoplayer.rtsp.g_2.e_2, message: ByteArray, marker: SenderMarker?) : this(4, sender, message)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        // The audio manager is stored before the signal opens, so a thread waiting on the signal
        // finds the field already set. getSystemService may return null here.
        AudioManagerProvider.audioManager = (target as Context).getSystemService("audio") as AudioManager?
        (argument as Signal).open()
      }

      1 -> {
        val dispatcher = target as AudioEventDispatcher
        val listener = dispatcher.listener
        val error = argument as Exception
        listener.player.analyticsCollector.onAudioSinkError(error)
      }

      2 -> {
        val pool = target as WorkerPool
        val worker = argument as Worker
        synchronized(pool) {
          // Idle workers are copied before this worker joins them. For example, with A idle and B
          // finishing, the snapshot is {A} and idle becomes {A, B}. B is offered a task first,
          // then A, and the loop walks the copy, so it is unaffected by changes to idleWorkers.
          val idleSnapshot = HashSet<Worker>(pool.idleWorkers)
          pool.busyWorkers.remove(worker)
          pool.idleWorkers.add(worker)
          val lastTask = worker.lastTask
          val taskRunnable = lastTask?.runnable
          // The finished task's database id is released from activeDatabases unless that task's
          // database is still in a transaction.
          if (lastTask == null || taskRunnable == null || !taskRunnable.database.isInTransaction()) {
            if (worker.lastTask?.databaseId() != null) {
              pool.activeDatabases.remove(worker.lastTask?.databaseId())
            }
          }
          pool.tryPostingTask(worker)
          for (idle in idleSnapshot) {
            pool.tryPostingTask(idle)
          }
        }
      }

      3 -> {
        val bundle = target as PlaylistTracker.MediaPlaylistBundle
        // The pending flag is cleared before loading, so the bundle is no longer marked as waiting
        // once the load starts.
        bundle.loadPending = false
        bundle.loadPlaylistImmediately(argument as Uri)
      }

      4 -> {
        val sender = target as androidx.media3.exoplayer.rtsp.g_2.e_2
        val message = argument as ByteArray
        // A failed write is caught and dropped, so run returns normally.
        try {
          sender.a.write(message)
        } catch (e: Exception) {
        }
      }

      5 -> (target as CreateCredentialController).callback.onError(argument as CreateCredentialUnknownError)

      // The throwable's message, which may be null, becomes the error text.
      6 -> {
        (target as SignInController).callback.onError(
          PublicKeyCredentialError(DomErrorType(2), (argument as Throwable).message))
      }

      7 -> {
        val taskSource = argument as TaskCompletionSource<*>
        FlutterFirebaseMessagingPlugin.m(target as Map<*, *>, taskSource)
      }

      8 -> (target as CreatePasswordController).callback.onResult(argument as CreateResponse)

      9 -> {
        val error = argument as Exception
        // A CreateCredentialFailure passes through unchanged, while any other exception is wrapped
        // and only its message is kept; for example, IllegalStateException("busy") becomes
        // CreateCredentialUnknownError("busy").
        val createError = if (error is CreateCredentialFailure) error else CreateCredentialUnknownError(error.message)
        (target as CredentialCallback<Any?, Any?>).onError(createError)
      }

      else -> {
        val dispatcher = target as VideoEventDispatcher
        val error = argument as Exception
        dispatcher.listener.player.analyticsCollector.onVideoCodecError(error)
      }
    }
  }
}
