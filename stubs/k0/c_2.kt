// Stand-in for a shrunk success lambda (k0.c_2) that hands a task's result to the function it holds.
package k0

class c_2(private val block: (Any?) -> Unit) {
    fun invoke(value: Any?) = block(value)
}
