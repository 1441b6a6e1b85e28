package app.scheduler

/**
 * A set of times: two 64-bit words of bits above [base], or the sorted values in [words] when those are given.
 */
class Bucket(
    @JvmField val base: Long,
    @JvmField val word0: Long,
    @JvmField val word1: Long,
    @JvmField val words: LongArray?,
)
