// Stand-in for a shrunk success lambda (e0.d_2) that hands a task's result to the function it holds.
package e0

class d_2(private val block: (Any?) -> Unit) {
    fun invoke(value: Any?) = block(value)
}
