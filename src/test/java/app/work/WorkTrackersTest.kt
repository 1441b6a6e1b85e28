/*
 * Checks that the battery constraint trackers tell their listeners of a state change on the main
 * looper and skip repeats. It also checks that they react to battery broadcasts only between
 * startTracking and stopTracking.
 */
package app.work

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper

import app.constraints.trackers.BatteryChargingTracker
import app.constraints.trackers.BatteryNotLowTracker
import app.executors.TaskExecutor
import app.listeners.ConstraintListener

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkTrackersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a fresh list, since JUnit makes a new instance per test.
     */
    private val seen = ArrayList<Any?>()

    /**
     * Runs what is posted to the main looper, where listeners and receivers are called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun broadcast(action: String) {
        context.sendBroadcast(Intent(action))
        idle()
    }

    @Test
    fun setStateTellsListenersOnTheMainThreadOnlyOnChange() {
        val tracker = BatteryNotLowTracker(context, TaskExecutor())
        tracker.listeners.add(ConstraintListener { seen.add(it) })
        tracker.setState(true)
        // Nothing has arrived yet, because the listener call is posted rather than made inline.
        assertEquals(listOf<Any?>(), seen)
        idle()
        assertEquals(listOf<Any?>(true), seen)
        tracker.setState(true)
        idle()
        // Setting the same state again sends nothing.
        assertEquals(listOf<Any?>(true), seen)
        tracker.setState(false)
        idle()
        assertEquals(listOf<Any?>(true, false), seen)
    }

    @Test
    fun chargingTrackerFollowsBroadcastsOnlyWhileTracking() {
        val tracker = BatteryChargingTracker(context, TaskExecutor())
        tracker.listeners.add(ConstraintListener { seen.add(it) })
        tracker.startTracking()
        // ACTION_CHARGING maps to true and ACTION_DISCHARGING to false.
        broadcast(BatteryManager.ACTION_CHARGING)
        broadcast(BatteryManager.ACTION_DISCHARGING)
        tracker.stopTracking()
        // After stopTracking, this broadcast reaches no listener.
        broadcast(BatteryManager.ACTION_CHARGING)
        assertEquals(listOf<Any?>(true, false), seen)
    }

    @Test
    fun notLowTrackerFollowsBatteryLowAndOkay() {
        val tracker = BatteryNotLowTracker(context, TaskExecutor())
        tracker.listeners.add(ConstraintListener { seen.add(it) })
        tracker.startTracking()
        // BATTERY_LOW makes not-low false, and BATTERY_OKAY makes it true.
        broadcast(Intent.ACTION_BATTERY_LOW)
        broadcast(Intent.ACTION_BATTERY_OKAY)
        assertEquals(listOf<Any?>(false, true), seen)
    }
}
