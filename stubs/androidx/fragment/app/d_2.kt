// Stand-in for the fragment library's default special-effects controller (androidx.fragment.app.d_2), with an
// animation effect (a_2) and the animation info that ties it to its operation (b_2).
package androidx.fragment.app

class d_2 : O_2() {
    /** Applies the operation's final state to its view at once. */
    fun a(operation: O_2.c_2) {
        operation.view.visibility = operation.finalVisibility
    }

    /** A running animation of [c]'s operation; it counts as started once made. */
    class a_2(@JvmField val c: b_2) {
        init {
            c.a.effects.add(this)
        }
    }

    class b_2(@JvmField val a: O_2.c_2)
}
