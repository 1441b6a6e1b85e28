package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler

/**
 * While enabled, pauses the player when the audio output becomes noisy (headphones unplugged). The
 * receiver's work runs on [handler]'s thread; a broadcast handled after disabling does nothing.
 */
class BecomingNoisyManager(val context: Context, private val handler: Handler, listener: Any) {
  val receiver = NoisyReceiver(this, listener)

  @Volatile
  var receiverRegistered = false

  /** Registers the receiver, or has it unregistered on the handler's thread; a call that changes nothing does nothing. */
  fun setEnabled(enabled: Boolean) {
    if (enabled && !receiverRegistered) {
      context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
      receiverRegistered = true
    } else if (!enabled && receiverRegistered) {
      receiverRegistered = false
      handler.post(MixedTaskRunnable(this, 0))
    }
  }

  /** Hands each becoming-noisy broadcast to [listener], the player's ComponentListener, on the manager's handler. */
  class NoisyReceiver(val manager: BecomingNoisyManager, val listener: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
        manager.handler.post(CallbackRunnable(this, 0))
      }
    }
  }
}
