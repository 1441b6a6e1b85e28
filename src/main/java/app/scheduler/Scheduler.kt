package app.scheduler

import x.X_2

/**
 * Shared state of the scheduled tasks: one lock, the registered observers, the heap of pending times and each
 * thread's current task.
 */
object Scheduler {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var buckets: List<X_2> = emptyList()

    @JvmField
    val timeHeap: TimeHeap = TimeHeap().apply {
        times = LongArray(16)
        slotByPos = IntArray(16)
        posBySlot = IntArray(16) { it + 1 }
    }

    /** The current task of each thread. */
    @JvmField
    val pool: ThreadLocal<ScheduledTask?> = ThreadLocal()

    /**
     * Callers must hold [lock]. Takes the entry of [slot] out of the heap, keeps the heap ordered and puts the
     * slot back on the free list.
     */
    fun releaseSlot(slot: Int) {
        val heap = timeHeap
        val pos = heap.posBySlot[slot]
        val last = heap.size - 1
        heap.swap(pos, last)
        heap.size = last
        var curr = pos
        while (curr > 0 && curr < last && heap.times[(curr - 1) / 2] > heap.times[curr]) {
            heap.swap((curr - 1) / 2, curr)
            curr = (curr - 1) / 2
        }
        while (true) {
            val left = 2 * curr + 1
            if (left >= last) break
            val child = if (left + 1 < last && heap.times[left + 1] < heap.times[left]) left + 1 else left
            if (heap.times[curr] <= heap.times[child]) break
            heap.swap(curr, child)
            curr = child
        }
        heap.posBySlot[slot] = heap.freeSlot
        heap.freeSlot = slot
    }
}
