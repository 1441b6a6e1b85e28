// Stand-in for the Firebase Core Flutter plug-in: the initialized apps kept in memory, and its task steps.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseCorePlugin {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** Initialized apps by name, each with its options. */
        @JvmField
        val apps = LinkedHashMap<String, Map<String, Any?>>()

        /** Core start-up step: completes with every app as {"name", "options"}. */
        @JvmStatic
        fun j(plugin: FlutterFirebaseCorePlugin, tcs: TaskCompletionSource<*>) {
            val list = apps.map { (name, options) -> mapOf("name" to name, "options" to options) }
            (tcs as TaskCompletionSource<Any?>).setResult(list)
        }

        /** Delete step: forgets the app called [name], then completes with null. */
        @JvmStatic
        fun m(tcs: TaskCompletionSource<*>, name: String) {
            apps.remove(name)
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
