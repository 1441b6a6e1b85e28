// Stand-in for the WorkManager plug-in's worker that runs a Dart task in the background.
package dev.fluttercommunity.workmanager

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

import veltetra.FlutterHostApiRouter

import java.util.concurrent.Future

class BackgroundWorker : ListenableWorker() {
    /** The completer of the started work's future, settled when the Dart task ends. */
    @JvmField
    var i: CallbackToFutureAdapter.Completer<Result>? = null

    override fun startWork(): Future<Result> = CallbackToFutureAdapter.getFuture(FlutterHostApiRouter(this, 0))
}
