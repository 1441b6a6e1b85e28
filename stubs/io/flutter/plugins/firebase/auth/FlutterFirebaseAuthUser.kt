// Stand-in for the Firebase Auth plug-in's user part: answers a void Pigeon result from a finished Task.
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task

class FlutterFirebaseAuthUser {
    companion object {
        @JvmStatic
        fun E(result: GeneratedAndroidFirebaseAuth.VoidResult, task: Task<*>) = answerFromTask(result, task)
    }
}
