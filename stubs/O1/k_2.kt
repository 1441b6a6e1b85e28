// Stand-in for the media library's subtitle extractor (O1.k_2): samples c, seek limit j, g writes to the output e.
package O1

class k_2 {
    @JvmField
    val c = ArrayList<a_2>()

    /** -9223372036854775807L when no seek limit is set. */
    @JvmField
    var j = -9223372036854775807L

    @JvmField
    val e = ArrayList<a_2>()

    fun g(sample: a_2) {
        e.add(sample)
    }

    class a_2(@JvmField val a: ByteArray, @JvmField val b: Long)
}
