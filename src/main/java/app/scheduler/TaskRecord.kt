package app.scheduler

/**
 * A scheduled state holds the task it stands for.
 */
typealias TaskRecord = ScheduledTask
