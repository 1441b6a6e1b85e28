// Stand-in for the Firebase Auth Flutter plug-in: its sign-out step and the handlers that answer a Pigeon result
// from a finished Task. Nobody is signed in by it.
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseAuthPlugin {
    /** The signed-in user's id, or null. */
    @JvmField var currentUserId: String? = null

    companion object {
        @JvmStatic
        fun y(result: GeneratedAndroidFirebaseAuth.Result<*>?, task: Task<*>) = answerFromTask(result, task)

        @JvmStatic
        fun D(result: GeneratedAndroidFirebaseAuth.Result<*>?, task: Task<*>) = answerFromTask(result, task)

        @JvmStatic
        fun K(result: GeneratedAndroidFirebaseAuth.VoidResult?, task: Task<*>) = answerFromTask(result, task)

        @JvmStatic
        fun L(result: GeneratedAndroidFirebaseAuth.VoidResult, task: Task<*>) = answerFromTask(result, task)

        /** Sign-out step: forgets the current user, then completes with null. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun M(plugin: FlutterFirebaseAuthPlugin, tcs: TaskCompletionSource<*>) {
            plugin.currentUserId = null
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}

/** A finished task answers with its value, or with its exception as an error. */
@Suppress("UNCHECKED_CAST")
internal fun answerFromTask(result: GeneratedAndroidFirebaseAuth.Result<*>?, task: Task<*>) {
    val r = result as GeneratedAndroidFirebaseAuth.Result<Any?>
    if (task.isSuccessful) r.success(task.result) else r.error(task.exception!!)
}

/** A finished task answers success, or its exception as an error. */
internal fun answerFromTask(result: GeneratedAndroidFirebaseAuth.VoidResult?, task: Task<*>) {
    if (task.isSuccessful) result!!.success() else result!!.error(task.exception!!)
}
