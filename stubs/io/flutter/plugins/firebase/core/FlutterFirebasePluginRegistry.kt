// Stand-in for the Firebase plug-in registry: each registered plug-in's step to rerun when core is reinitialized.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebasePluginRegistry {
    companion object {
        /** Reinitialize steps by plug-in channel name. */
        @JvmField
        val plugins = LinkedHashMap<String, Runnable>()

        /** Reinitializes every registered plug-in, then completes with null. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(tcs: TaskCompletionSource<*>) {
            plugins.values.forEach { it.run() }
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
