// Stand-in for the location plug-in's location client (U2.f_2): it keeps the options it runs with and each request made.
package U2

class f_2(@JvmField val f: Any?) {
    /** Options of every request for updates, oldest first. */
    @JvmField
    val requests = mutableListOf<Any?>()

    /** Asks for location updates with [options]. */
    fun h(options: Any?) {
        requests.add(options)
    }
}
