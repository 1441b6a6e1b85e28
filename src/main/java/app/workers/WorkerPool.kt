package app.workers

import app.operations.QueuedOperation

/**
 * Runs database tasks on [size] worker threads; a database's tasks run one at a time, in order, and
 * while it is in a transaction only on the worker that holds it.
 */
class WorkerPool(size: Int) {
    val idleWorkers = HashSet<Worker>()
    val busyWorkers = HashSet<Worker>()

    /** Database id to the worker that runs it or holds its open transaction. */
    val activeDatabases = HashMap<Int, Worker>()

    /** Tasks not yet given to a worker, oldest first. */
    val waitingTasks = ArrayList<QueuedOperation>()

    init {
        repeat(size) { idleWorkers.add(Worker(this)) }
    }

    @Synchronized
    fun post(task: QueuedOperation) {
        waitingTasks.add(task)
        for (worker in HashSet(idleWorkers)) tryPostingTask(worker)
    }

    /** Gives the idle [worker] the oldest waiting task whose database no other worker has. */
    @Synchronized
    fun tryPostingTask(worker: Worker) {
        val task = waitingTasks.firstOrNull { (activeDatabases[it.databaseId()] ?: worker) == worker } ?: return
        waitingTasks.remove(task)
        idleWorkers.remove(worker)
        busyWorkers.add(worker)
        activeDatabases[task.databaseId()] = worker
        worker.post(task)
    }
}
