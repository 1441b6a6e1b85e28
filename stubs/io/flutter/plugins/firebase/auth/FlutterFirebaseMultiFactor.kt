// Stand-in for the Firebase Auth plug-in's multi-factor part: answers a void Pigeon result from a finished Task.
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task

class FlutterFirebaseMultiFactor {
    companion object {
        @JvmStatic
        fun h(result: GeneratedAndroidFirebaseAuth.VoidResult, task: Task<*>) = answerFromTask(result, task)
    }
}
