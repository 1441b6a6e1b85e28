// Stand-in for the media library's seek table holder (r1.e_2) and its time-to-sample converter d_2.
package r1

object e_2 {
    interface d_2 {
        fun a(timeUs: Long): Long
    }
}
