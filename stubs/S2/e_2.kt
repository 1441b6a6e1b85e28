// Stand-in for the location plug-in's error callback (S2.e_2), told a code and a message.
package S2

interface e_2 {
    fun a(code: String, message: String?)
}
