// Stand-in for an old-style (map-reply) Pigeon host API of a plug-in.
package a8

fun interface d_2 {
    fun c(arg: a_2.b_2)
}
