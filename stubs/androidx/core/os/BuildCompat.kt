// Stand-in for androidx.core's BuildCompat: platform level checks.
package androidx.core.os

import android.os.Build

object BuildCompat {
    /** True from API 33 (Android 13). */
    @JvmStatic
    fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= 33
}
