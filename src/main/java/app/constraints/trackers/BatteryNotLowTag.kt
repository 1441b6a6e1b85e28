/*
 * Holds a prefixed WorkLogger tag, computed once when the object loads and exposed as a static
 * field.
 */
package app.constraints.trackers

import app.work.WorkLogger

object BatteryNotLowTag {

  @JvmField
  val tag: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
}
