// Stand-in for the log transport's synchronization guard: runs critical sections one at a time.
package q5

class b_2 {
    /** Runs [section] under the guard and returns its value. */
    fun <T> a(section: a_2<T>): T = synchronized(this) { section.d() }

    interface a_2<T> {
        fun d(): T
    }
}
