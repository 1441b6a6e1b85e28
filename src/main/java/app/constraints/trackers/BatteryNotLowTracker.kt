package app.constraints.trackers

import app.executors.TaskExecutor
import app.work.WorkLogger

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Tracks whether the battery is not low, from the battery low and okay broadcasts.
 */
class BatteryNotLowTracker(context: Context, taskExecutor: TaskExecutor) : BroadcastConstraintTracker<Boolean>(context, taskExecutor) {
  /**
   * Reads the low flag of the sticky battery broadcast; with no broadcast yet, the battery counts
   * as not low.
   */
  override fun readSystemState(): Boolean {
    val battery = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    return battery?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) != true
  }

  override fun createIntentFilter(): IntentFilter = IntentFilter().apply {
    addAction(Intent.ACTION_BATTERY_OKAY)
    addAction(Intent.ACTION_BATTERY_LOW)
  }

  override fun handleIntent(intent: Intent) {
    WorkLogger.tagged().debug(BatteryNotLowTag.tag, "Received ${intent.action}")
    when (intent.action) {
      Intent.ACTION_BATTERY_OKAY -> setState(true)
      Intent.ACTION_BATTERY_LOW -> setState(false)
    }
  }
}
