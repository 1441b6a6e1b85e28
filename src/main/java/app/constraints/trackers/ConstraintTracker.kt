/*
 * Keeps the last value a constraint reported and notifies listeners on the main thread when that
 * value changes. setState compares and stores the value under lock, then posts a TrackerRunnable
 * of kind 0.
 */
package app.constraints.trackers

import android.content.Context

import app.executors.TaskExecutor
import app.listeners.ConstraintListener

import java.util.LinkedHashSet

abstract class ConstraintTracker<T>(
  context: Context,
  val taskExecutor: TaskExecutor,
) {

  var value: T? = null

  abstract fun readSystemState(): T

  abstract fun startTracking()

  abstract fun stopTracking()

  val appContext: Context = context.applicationContext

  val lock: Any = Any()

  val listeners: LinkedHashSet<ConstraintListener<T>> = LinkedHashSet()

  fun setState(newValue: T) {
    synchronized(lock) {
      val current = value
      // The first call always posts because value starts null; setState(true) followed by
      // setState(true) posts only once.
      if (current == null || current != newValue) {
        value = newValue
        // The list is copied under lock, so later changes to listeners don't alter this delivery.
        val listenersList = listeners.toList()
        taskExecutor.mainThreadExecutor.execute(TrackerRunnable(0, listenersList, this))
        return
      }
    }
  }
}
