/*
 * Holds the WorkLogger tag that BroadcastConstraintTracker uses when it logs registering and
 * unregistering its receiver.
 */
package app.constraints.trackers

import app.work.WorkLogger

object BroadcastReceiverConstraintTag {

  @JvmField
  val tag: String = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
