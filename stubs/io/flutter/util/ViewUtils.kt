// Stand-in for the Flutter engine's view helpers (io.flutter.util.ViewUtils).
package io.flutter.util

import android.view.View

object ViewUtils {
    /** A check run on a view; true means it matched. */
    fun interface ViewVisitor {
        fun run(view: View): Boolean
    }

    /** True when [view] is an instance of one of [classes]. */
    @JvmStatic
    fun b(classes: Array<Class<*>>, view: View): Boolean = classes.any { it.isInstance(view) }
}
