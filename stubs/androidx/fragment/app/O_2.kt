// Stand-in for the fragment library's special-effects controller (androidx.fragment.app.O_2) and one operation on a
// fragment's view (c_2).
package androidx.fragment.app

import android.view.View

open class O_2 {
    /** Brings [view] to [finalVisibility]; it is complete once every effect started for it has ended. */
    class c_2(@JvmField val view: View, @JvmField val finalVisibility: Int) {
        @JvmField
        val effects = mutableSetOf<Any>()

        @JvmField
        var isComplete = false

        /** Ends [effect]; the last one to end completes the operation. */
        fun c(effect: Any) {
            effects.remove(effect)
            if (effects.isEmpty()) isComplete = true
        }
    }
}
