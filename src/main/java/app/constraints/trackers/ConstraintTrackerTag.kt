/*
 * Holds a prefixed WorkLogger tag, created once and exposed as a static field.
 */
package app.constraints.trackers

import app.work.WorkLogger

object ConstraintTrackerTag {

  @JvmField
  val tag: String = WorkLogger.tagWithPrefix("ConstraintTracker")
}
