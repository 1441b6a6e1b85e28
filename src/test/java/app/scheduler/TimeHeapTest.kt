/*
 * Checks TimeHeap as a min-heap with stable slots: inserts keep the smallest time at position 0,
 * and each slot keeps pointing at its value as entries move.
 */
package app.scheduler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeHeapTest {
    /**
     * The arrays start at capacity 2, so eight inserts must grow them, as the size check asserts.
     */
    private fun heap() = TimeHeap().apply {
        times = LongArray(2)
        slotByPos = IntArray(2)
        posBySlot = IntArray(2) { it + 1 }
    }

    @Test
    fun insertKeepsTheSmallestFirstAndEverySlotPointingAtItsEntry() {
        val heap = heap()
        val inserted = longArrayOf(50, 20, 70, 10, 60, 30, 5, 40)
        val slots = inserted.map { heap.insert(it) }
        assertEquals(inserted.size, heap.size)
        assertTrue(heap.times.size >= inserted.size && heap.posBySlot.size >= inserted.size)
        assertEquals(5L, heap.times[0])
        // The parent of pos is (pos - 1) / 2; for example, positions 3 and 4 are both checked
        // against position 1.
        for (pos in 1 until heap.size) assertTrue(heap.times[(pos - 1) / 2] <= heap.times[pos])
        slots.forEachIndexed { i, slot ->
            assertEquals(inserted[i], heap.times[heap.posBySlot[slot]])
            assertEquals(slot, heap.slotByPos[heap.posBySlot[slot]])
        }
    }

    @Test
    fun anEqualTimeDoesNotClimbAboveTheOneBefore() {
        val heap = heap()
        val first = heap.insert(7)
        val second = heap.insert(7)
        assertEquals(0, heap.posBySlot[first])
        assertEquals(1, heap.posBySlot[second])
    }
}
