// Stand-in for the media library's consumer interface (O0.g_2).
package O0

interface g_2<T> {
    fun accept(item: T)
}
