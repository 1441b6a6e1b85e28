/*
 * Checks what time a new ScheduledTask puts in the shared Scheduler.timeHeap, and that cancel
 * frees its slot once.
 */
package app.scheduler

import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduledTaskTest {
    private class Task(time: Long, bucket: Bucket) : ScheduledTask(time, bucket) {
        override fun callback(): (Any?) -> Unit = { }
        override fun execute() {}
    }

    /**
     * heapIndex is a slot; posBySlot maps it to the heap position whose times entry holds the
     * task's value.
     */
    private fun heapValue(task: ScheduledTask) =
        Scheduler.timeHeap.times[Scheduler.timeHeap.posBySlot[task.heapIndex]]

    @Test
    fun theHeapGetsTheFirstValueOfTheBucketElseTheTaskTime() {
        assertEquals(3L, heapValue(Task(900, Bucket(128, 0b1000, 0, longArrayOf(3, 9)))))
        assertEquals(131L, heapValue(Task(900, Bucket(128, 0b1000, 0b1, null))))
        assertEquals(194L, heapValue(Task(900, Bucket(128, 0, 0b100, null))))
        assertEquals(900L, heapValue(Task(900, Bucket(128, 0, 0, null))))
        assertEquals(-1, Task(0, Bucket(128, 0b1, 0, null)).heapIndex)
    }

    @Test
    fun cancelReleasesTheSlotOnce() {
        val task = Task(55, Bucket(0, 0, 0, null))
        val other = Task(66, Bucket(0, 0, 0, null))
        // The heap is shared, so sizes are compared with the count before cancel.
        val size = Scheduler.timeHeap.size
        task.cancel()
        assertEquals(size - 1, Scheduler.timeHeap.size)
        assertEquals(-1, task.heapIndex)
        task.cancel()
        assertEquals(size - 1, Scheduler.timeHeap.size)
        // Removing the entry may move others, yet the other task's slot still finds 66.
        assertEquals(66L, heapValue(other))
    }
}
