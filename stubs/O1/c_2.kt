// Stand-in for the media library's cues with timing (O1.c_2): cues a, start b, duration c, end d (us).
package O1

class c_2(@JvmField val a: List<*>, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)
