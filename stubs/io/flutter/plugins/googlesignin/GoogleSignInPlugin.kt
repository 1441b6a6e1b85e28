// Stand-in for the Google sign-in plug-in; only its Delegate's task lambdas are used, and nothing signs in.
package io.flutter.plugins.googlesignin

class GoogleSignInPlugin {
    /**
     * Each static is a sign-in task listener's body: it hands the task's outcome to the Dart side's
     * callback as a [Result].
     */
    class Delegate {
        companion object {
            @JvmStatic
            fun a(callback: (Result<Unit>) -> Unit, e: Exception) = callback(Result.failure(e))

            @JvmStatic
            fun d(callback: (Any?) -> Unit, unused: Void?) = callback(Result.success(Unit))

            @JvmStatic
            fun e(callback: ((Result<Unit>) -> Unit)?, e: Exception) {
                callback?.invoke(Result.failure(e))
            }

            @JvmStatic
            fun f(callback: (Result<Unit>) -> Unit, unused: Void?) = callback(Result.success(Unit))
        }
    }
}
