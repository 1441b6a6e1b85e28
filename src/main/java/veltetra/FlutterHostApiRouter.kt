/*
 * Adapts one target object to Flutter method and message channels, Play services failures,
 * location errors, WorkManager futures and instance factories. Each method casts target to the
 * type it needs, so a mismatched call throws ClassCastException. Only onMessage reads kind. There,
 * kind 5 schedules periodic work directly and the other kinds delegate to generated host API
 * handlers.
 */
package veltetra

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.playservices.HiddenActivity
import androidx.work.ListenableWorker

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

import dev.fluttercommunity.workmanager.BackgroundWorker

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.localauth.Messages

import app.credentialsupport.StatusCodes
import app.geoerror.ErrorCallback
import app.geoerror.ErrorCode
import app.json.JsonFailure
import app.reflection.InstanceFactory
import app.workplugin.WorkmanagerApiImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared adapter for several callbacks; [kind] selects the handler in onMessage.
class FlutterHostApiRouter(@JvmField val target: Any?, @JvmField val kind: Int) : e6.c_2<Any?, Any?>, ErrorCallback, OnFailureListener, MethodChannel.MethodCallHandler, CallbackToFutureAdapter.Resolver<ListenableWorker.Result>, BasicMessageChannel.MessageHandler<Any?>, q5.b_2.a_2<Any?>, InstanceFactory {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val target = this.target as BackgroundWorker
        // Stores the completer in the worker's field i. The returned null is the debug tag that
        // the Resolver contract allows.
        target.i = completer
        return null
    }
    override fun apply(
        input: Any?
    ): Any? = input as L1.n_2
    /**
     * Sends the code's text and its description on the event stream, with no details.
     */
    override fun onError(errorCode: ErrorCode) {
        val target = this.target as EventChannel.EventSink
        target.error(errorCode.toString(), errorCode.description(), null)
    }
    override fun d(): Any? {
        val target = this.target as o5.k_2
        // Calls h on the target's i and returns null.
        target.i.h()
        return null
    }
    override fun create(): Any? {
        // Always throws, with the target as its message, and never produces an instance.
        throw JsonFailure(this.target as String?)
    }
    override fun onFailure(
        e: Exception
    ) {
        // Only ApiException status codes in StatusCodes.retryableCodes become GET_INTERRUPTED; every other failure,
        // including non-API exceptions, becomes GET_NO_CREDENTIALS.
        val errorType = if (e is ApiException) {
            if (e.statusCode in StatusCodes.retryableCodes) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
        } else "GET_NO_CREDENTIALS"
        val target = this.target as HiddenActivity
        // The !! throws a NullPointerException when the activity holds no receiver in a.
        val resultReceiver = target.a!!
        // A null exception message is appended as the text "null".
        target.a(resultReceiver, errorType, "During begin sign in, failure response from one tap: ".plus(e.message))
    }
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        when (kind) {
            5 -> {
                // The first list element is the request. The callback wraps reply.
                val request = (message as List<Any?>)[0] as h8.k_2
                val callback = h8.t_2(reply)
                val target = this.target as WorkmanagerApiImpl
                // A dispatcherHandle of -1 is treated as not initialized, so the request fails before the
                // manager is touched.
                if (target.dispatcherHandle == -1L) {
                    // The callback gets a failure and nothing is enqueued.
                    callback.invoke(Result.failure<Unit>(Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!")))
                } else {
                    try {
                        // A null workScheduler throws here, and the catch below turns that into a
                        // failure result.
                        val scheduler = target.workScheduler!!
                        scheduler.enqueuePeriodicTask(request)
                        callback.invoke(Result.success(Unit))
                    } catch (e: Exception) {
                        callback.invoke(Result.failure<Unit>(e))
                    }
                }
            }
            // Kinds 6 to 10 go to their generated handlers, and every other kind goes to the
            // shared preferences handler.
            6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.a(this.target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            7 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.b(this.target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
            8 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.b(this.target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            9 -> Messages.LocalAuthApi.e(this.target as Messages.LocalAuthApi, message, reply)
            10 -> io.flutter.plugins.pathprovider.Messages.PathProviderApi.f(this.target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            else -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.e(this.target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
        }
    }
    override fun onMethodCall(call: MethodCall, response: MethodChannel.Result) {
        val target = this.target as e9.c_2
        // The handler is bound to this target before launch.
        val handler = target::globalMethodHandler
        // Returns at once. The handler runs later on the IO dispatcher in the target's scope a,
        // and the response is answered from there.
        target.a.launch(Dispatchers.IO) { handler(call, response) }
    }
}
