/*
 * Forwards every broadcast it receives to its tracker's handleIntent and ignores the receiving
 * context.
 */
package app.constraints.trackers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TrackerReceiver(val tracker: BroadcastConstraintTracker<*>) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    tracker.handleIntent(intent)
  }
}
