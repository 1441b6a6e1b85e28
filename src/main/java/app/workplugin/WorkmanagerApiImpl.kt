package app.workplugin

import H2.W_2

import android.content.Context

import app.workpigeon.OneOffTaskRequest

/**
 * The WorkManager plug-in's host API: the handlers read and set its state.
 */
class WorkmanagerApiImpl(context: Context) {

    val preferenceManager: PreferenceManager = PreferenceManager(context)

    /** The Dart callback dispatcher's handle; -1 until initialize stores one. */
    var dispatcherHandle: Long = -1L

    /** Null until the plug-in is attached to a WorkManager. */
    var workScheduler: WorkScheduler? = null

    /**
     * Enqueues the Dart side's tasks into the manager [workManager] under their unique names and tags.
     */
    class WorkScheduler(@JvmField val workManager: W_2) {

        fun enqueueOneOffTask(request: OneOffTaskRequest) {
            workManager.enqueue(request.uniqueName, request.tag)
        }

        fun enqueuePeriodicTask(request: h8.k_2) {
            workManager.enqueue(request.uniqueName, request.tag)
        }
    }
}
