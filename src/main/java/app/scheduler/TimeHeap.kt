/*
 * times and slotByPos are indexed by heap position and posBySlot by slot, so a caller can keep the
 * slot returned by insert while its entry moves. Free slots form a chain through posBySlot, each
 * free entry naming the next. All three arrays must be assigned with non-zero length before the
 * first insert, since growth only doubles their size.
 */
package app.scheduler

/**
 * Binary min-heap of times. Each entry gets a slot whose heap position is tracked as the entry moves.
 */
class TimeHeap {
    var freeSlot = 0
    var size = 0
    lateinit var times: LongArray
    lateinit var slotByPos: IntArray
    lateinit var posBySlot: IntArray

    fun insert(time: Long): Int {
        val pos = size
        var newPos = pos + 1
        
        if (newPos > times.size) {
            val newTimes = LongArray(times.size * 2)
            val newSlotByPos = IntArray(times.size * 2)
            
            times.copyInto(newTimes)
            slotByPos.copyInto(newSlotByPos)
            
            times = newTimes
            slotByPos = newSlotByPos
        }

        size = newPos

        if (freeSlot >= posBySlot.size) {
            val newSize = posBySlot.size * 2
            // New free slots are chained, each pointing to the next one.
            val newPosBySlot = IntArray(newSize) { it + 1 }
            
            posBySlot.copyInto(newPosBySlot)

            posBySlot = newPosBySlot
        }
        
        val slot = freeSlot
        // Takes the head of the free chain.
        freeSlot = posBySlot[slot]

        times[pos] = time
        slotByPos[pos] = slot
        posBySlot[slot] = pos

        var curr = pos

        while (curr > 0) {
            // Parent position, e.g. position 4 gives (5 shr 1) - 1 = 1.
            val parent = (curr + 1 shr 1) - 1

            // Stopping on equal times leaves an equal parent above the new entry.
            if (times[parent] <= time) {
                break
            }

            swap(parent, curr)
            curr = parent
        }

        return slot
    }

    fun swap(i: Int, j: Int) {
        val t = times
        val slot = slotByPos
        val pos = posBySlot

        var tmp = t[i]
        t[i] = t[j]
        t[j] = tmp

        var swapi = slot[i]
        slot[i] = slot[j]
        // moved is the slot now at position i; both slots then get their new positions.
        val moved = slot[i]
        slot[j] = swapi

        pos[moved] = i
        pos[swapi] = j
    }
}
