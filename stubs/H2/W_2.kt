// Stand-in for WorkManager's manager: its work kept in memory with their states, by unique name and by tag.
package H2

import android.os.Trace

import app.work.WorkStatus

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Every change and query of the work runs on the serial executor [d], in the order it was asked.
 */
class W_2 {

    /** The configuration; its `m` is the tracer. */
    @JvmField
    val b = Configuration()

    @JvmField
    val d = TaskExecutor()

    private val works = ArrayList<WorkStatus>()

    /** Adds ENQUEUED work under uniqueName, dropping the name's finished work first. */
    fun enqueue(uniqueName: String, tag: String?): Future<Unit> = d.b().submit(Callable {
        works.removeAll { it.uniqueName == uniqueName && it.state.isFinished }
        works.add(WorkStatus(uniqueName, tag, WorkStatus.State.ENQUEUED))
        Unit
    })

    /** The work under uniqueName, read after everything asked before. */
    fun c(uniqueName: String): Query =
        Query(d.b().submit(Callable { works.filter { it.uniqueName == uniqueName } }))

    /** Cancels the unfinished work with this tag; runs on the serial executor. */
    fun cancelAllWorkByTag(tag: String) {
        for (work in works) {
            if (work.tag == tag && !work.state.isFinished) work.state = WorkStatus.State.CANCELLED
        }
    }

    class Query(@JvmField val b: Future<List<WorkStatus>>)

    class Configuration {
        @JvmField
        val m = Tracer()
    }

    /** Marks each operation as a trace section. */
    class Tracer {
        fun <T> trace(label: String, block: () -> T): T {
            Trace.beginSection(label)
            try {
                return block()
            } finally {
                Trace.endSection()
            }
        }
    }

    class TaskExecutor {
        private val serial = Executors.newSingleThreadExecutor()

        /** The serial executor. */
        fun b(): ExecutorService = serial
    }
}
