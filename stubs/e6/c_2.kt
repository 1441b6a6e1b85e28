// Stand-in for the function interface (e6.c_2) of the common-utilities library.
package e6

interface c_2<F, T> {
    fun apply(input: F): T
}
