/*
 * Makes a constraint tracker driven by system broadcasts. The tracker owns a single
 * TrackerReceiver that forwards every intent to handleIntent. Both lifecycle methods are final, so
 * subclasses supply only the filter and the intent handling.
 */
package app.constraints.trackers

import app.executors.TaskExecutor
import app.work.WorkLogger

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

abstract class BroadcastConstraintTracker<T>(context: Context, taskExecutor: TaskExecutor) : ConstraintTracker<T>(context, taskExecutor) {
  abstract fun createIntentFilter(): IntentFilter

  abstract fun handleIntent(intent: Intent)

  val receiver: TrackerReceiver = TrackerReceiver(this)

  final override fun startTracking() {
    WorkLogger.tagged().debug(
      BroadcastReceiverConstraintTag.tag, "${this::class.java.simpleName}: registering receiver")
    // Registers the receiver with a fresh filter from the subclass each time tracking starts.
    appContext.registerReceiver(receiver, createIntentFilter())
  }

  final override fun stopTracking() {
    WorkLogger.tagged().debug(
      BroadcastReceiverConstraintTag.tag, "${this::class.java.simpleName}: unregistering receiver")
    // This unregisters the same receiver instance, so it must follow a matching startTracking;
    // Android throws IllegalArgumentException for a receiver that is not registered.
    appContext.unregisterReceiver(receiver)
  }
}
