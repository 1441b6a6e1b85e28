// Stand-in for the media library's util class (O0.L_2); k clamps a value to [min, max].
package O0

object L_2 {
    @JvmStatic
    fun k(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
