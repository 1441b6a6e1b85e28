/*
 * Holds a log tag built once by WorkLogger.tagWithPrefix and exposed as a static field through
 * @JvmField.
 */
package app.constraints.trackers

import app.work.WorkLogger

object BatteryChargingTag {

  @JvmField
  val tag: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
}
