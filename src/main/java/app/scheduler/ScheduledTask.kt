/*
 * Base for tasks that hold a time and a bucket and may occupy one slot in the shared
 * Scheduler.timeHeap. Construction with a non-zero time inserts a value taken from the bucket and
 * stores the returned slot in heapIndex; cancel marks the task and gives that slot back under
 * Scheduler.lock. A heapIndex of -1 means the task holds no slot.
 */
package app.scheduler

abstract class ScheduledTask(
    time: Long,
    bucket: Bucket,
) {
    var cancelled: Boolean = false

    @JvmField var time: Long = time
    @JvmField var bucket: Bucket = bucket
    @JvmField var heapIndex: Int = -1

    init {
        // A time of 0 skips the heap entirely, leaving heapIndex at -1.
        if (time != 0L) {
            val bkt = getBucket()
            val values = bkt.words
            // First value held by the bucket; the task's own time when the bucket holds none.
            val firstValue = if (values != null) {
                values[0]
            } else {
                val w0 = bkt.word0
                val offset = bkt.base
                when {
                    // The lowest set bit gives the first value. With base 128, word0 = 0 and word1
                    // = 0b100, the result is 128 + 64 + 2 = 194.
                    w0 != 0L -> offset + w0.countTrailingZeroBits()
                    bkt.word1 != 0L -> offset + java.lang.Long.SIZE + bkt.word1.countTrailingZeroBits()
                    else -> time
                }
            }

            heapIndex = synchronized(Scheduler.lock) {
                Scheduler.timeHeap.insert(firstValue)
            }
        }
    }

    open fun cancel() {
        cancelled = true
        synchronized(Scheduler.lock) { removeFromHeap() }
    }

    open fun getBucket(): Bucket =
        bucket

    open fun getTime(): Long =
        time

    /**
     * Stores this task in Scheduler.pool and returns the previous occupant, which may be null.
     */
    fun exchangeWithPool(): ScheduledTask? =
        Scheduler.pool.let { val previous = it.get(); it.set(this); previous }

    abstract fun callback(): (Any?) -> Unit

    abstract fun execute()

    fun removeFromHeap() {
        val index = heapIndex

        // Resetting to -1 makes a second call a no-op; this method takes no lock itself, unlike
        // cancel.
        if (index >= 0) {
            Scheduler.releaseSlot(index)

            heapIndex = -1
        }
    }

    open fun setBucket(bucket: Bucket) {
        this.bucket = bucket
    }
    
    open fun setTime(time: Long) {
        this.time = time
    }

    companion object {
        fun release(task: ScheduledTask) {
            Scheduler.pool.set(task)
        }
    }
}
