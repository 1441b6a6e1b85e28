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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared adapter for several callbacks; [kind] selects the handler in onMessage.
class FlutterHostApiRouter(@JvmField val target: Any?, @JvmField val kind: Int) : e6.c_2<Any?, Any?>, T2.a_2, OnFailureListener, MethodChannel.MethodCallHandler, CallbackToFutureAdapter.Resolver<ListenableWorker.Result>, BasicMessageChannel.MessageHandler<Any?>, q5.b_2.a_2<Any?>, o6.i_2<Any?> {
    /**
     * Keeps the completer on the worker so it can settle the future later; the returned value only
     * labels the future, and null gives no label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val target = this.target as BackgroundWorker
        target.i = completer
        return null
    }
    override fun apply(
        p1: Any?
    ): Any? = p1 as L1.n_2
    /**
     * Sends the code's text and its a() message on the event stream, with no details.
     */
    override fun b(errorCode: T2.b_2) {
        val target = this.target as EventChannel.EventSink
        target.error(errorCode.toString(), errorCode.a(), null)
    }
    override fun d(): Any? {
        val target = this.target as o5.k_2
        target.i.h()
        return null
    }
    override fun e(): Any? {
        // Always throws, passing target as the message; target may be null.
        throw m6.l_2(this.target as String?)
    }
    override fun onFailure(
        e: Exception
    ) {
        // Only ApiException status codes in f0.a_2.b become GET_INTERRUPTED; every other failure,
        // including non-API exceptions, becomes GET_NO_CREDENTIALS.
        val errorType = if (e is ApiException) {
            if (e.statusCode in f0.a_2.b) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
        } else "GET_NO_CREDENTIALS"
        val target = this.target as HiddenActivity
        // The receiver must already be set; otherwise !! throws NullPointerException.
        val resultReceiver = target.a!!
        target.a(resultReceiver, errorType, "During begin sign in, failure response from one tap: ".plus(e.message))
    }
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        // Each case casts target to a different type, so kind and target must match; any kind
        // other than 5 to 10 goes to the shared-preferences handler.
        when (kind) {
            5 -> {
                val request = (message as List<Any?>)[0] as h8.k_2
                val callback = h8.t_2(reply)
                val target = this.target as g8.e_2
                // A c value of -1 is treated as not initialized, so the request fails before the
                // manager is touched.
                if (target.c == -1L) {
                    callback.invoke(Result.failure<Unit>(Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!")))
                } else {
                    // Any exception from the manager call, including a null manager, is sent back
                    // through the callback instead of escaping the handler.
                    try {
                        val manager = target.a!!
                        manager.c(request)
                        callback.invoke(Result.success(Unit))
                    } catch (e: Exception) {
                        callback.invoke(Result.failure<Unit>(e))
                    }
                }
            }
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
        val handler = target::globalMethodHandler
        // The handler runs on the IO dispatcher in target's scope, so this method returns at once
        // and the handler must answer response itself.
        target.a.launch(Dispatchers.IO) { handler(call, response) }
    }
}
