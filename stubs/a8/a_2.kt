// Stand-in for the old-style Pigeon messages class that goes with the a8.d_2 host API.
package a8

class a_2 {
    /** The call's argument message; the handler only passes it to the api. */
    class b_2

    companion object {
        /** wrapError: the map sent under "error" when a call fails. */
        @JvmStatic
        fun a(error: Throwable): Any? =
            mapOf("code" to error.javaClass.simpleName, "message" to error.message, "details" to null)
    }
}
