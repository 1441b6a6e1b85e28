// Stand-in for WorkManager's ListenableWorker: a worker whose work ends in a future Result.
package androidx.work

import java.util.concurrent.Future

abstract class ListenableWorker {
    abstract fun startWork(): Future<Result>

    class Result private constructor() {
        companion object {
            fun success() = Result()
        }
    }
}
