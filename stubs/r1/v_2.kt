// Stand-in for the media library's FLAC stream metadata (r1.v_2): sample rate e (Hz), total samples j.
package r1

class v_2(@JvmField val e: Int, @JvmField val j: Long)
