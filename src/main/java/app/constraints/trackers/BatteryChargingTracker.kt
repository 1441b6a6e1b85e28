/*
 * Keeps a Boolean charging state: readSystemState asks BatteryManager.isCharging for the current
 * value, and handleIntent sets it from the charging and discharging broadcasts that
 * createIntentFilter subscribes to.
 */
package app.constraints.trackers

import app.executors.TaskExecutor
import app.work.WorkLogger

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Tracks whether the battery is charging, from the charging and discharging broadcasts.
 */
class BatteryChargingTracker(context: Context, taskExecutor: TaskExecutor) : BroadcastConstraintTracker<Boolean>(context, taskExecutor) {
  /**
   * The !! throws NullPointerException if the context returns no BatteryManager.
   */
  override fun readSystemState(): Boolean =
    appContext.getSystemService(BatteryManager::class.java)!!.isCharging

  override fun createIntentFilter(): IntentFilter = IntentFilter().apply {
    addAction(BatteryManager.ACTION_CHARGING)
    addAction(BatteryManager.ACTION_DISCHARGING)
  }

  override fun handleIntent(intent: Intent) {
    WorkLogger.tagged().debug(BatteryChargingTag.tag, "Received ${intent.action}")
    // Any other action leaves the state unchanged.
    when (intent.action) {
      BatteryManager.ACTION_CHARGING -> setState(true)
      BatteryManager.ACTION_DISCHARGING -> setState(false)
    }
  }
}
