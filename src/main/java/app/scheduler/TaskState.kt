/*
 * Either the single Unset object or Scheduled, built from a TaskRecord.
 */
package app.scheduler

sealed class TaskState {

    object Unset : TaskState()

    class Scheduled(record: TaskRecord) : TaskState()
}
