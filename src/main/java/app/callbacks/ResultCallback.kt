/*
 * Adapts a single holder object to several callback interfaces, with type choosing the branch
 * inside a callback. ErrorCode failures become MethodChannel error replies, and player events go
 * to player or analytics listeners. Play services task failures become credential or Google
 * sign-in errors. Incoming BasicMessageChannel messages are either handled here (type 6 stores the
 * WorkManager callback handle) or passed unchanged to generated host API dispatchers. Each
 * interface method assumes holder has the type its branch casts to.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.os.ResultReceiver

import androidx.credentials.playservices.HiddenActivity

import app.analytics.AnalyticsListener
import app.channelreply.ResultReply
import app.credentialsupport.StatusCodes
import app.geoerror.ErrorCallback
import app.geoerror.ErrorCode
import app.player.PlayerListener
import app.playerutil.ListenerRegistry
import app.signin.PendingSignIn
import app.workpigeon.InitializeRequest
import app.workplugin.PreferenceManager
import app.workplugin.WorkmanagerApiImpl

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi

class ResultCallback(@JvmField val holder: Any?, @JvmField val type: Int) :
    ListenerRegistry.Event, ErrorCallback, OnFailureListener, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?> {

    /**
     * The timing argument is dropped; type 2 sends invoke() to AnalyticsListener.onEvent with the
     * event as holder.
     */
    constructor(timing: AnalyticsListener.Timing?, event: PlayerEvent?) : this(event, 2)

    override fun onError(error: ErrorCode) {
        // The code string is ErrorCode.toString() and details are always null.
        val code: String = error.toString()
        val message: String? = error.description()
        val details: Any? = null
        (holder as MethodChannel.Result).error(code, message, details)
    }

    override fun invoke(listener: Any?) {
        // Only type 0 reaches PlayerListener, passing the snapshot's playbackError; any other type
        // treats the listener as an AnalyticsListener.
        when (type) {
            0 -> (listener as PlayerListener).onPlayerError((holder as PlaybackSnapshot).playbackError)
            else -> (listener as AnalyticsListener).onEvent(holder as PlayerEvent?)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.y(holder as GeneratedAndroidFirebaseAuth.Result<*>?, task)
    }

    override fun onFailure(e: Exception) {
        when (type) {
            4 -> {
                // Only an ApiException whose status code is in StatusCodes.retryableCodes maps to
                // GET_INTERRUPTED; any other ApiException or any other exception type maps to
                // GET_NO_CREDENTIALS.
                val errorType: String = if (e is ApiException) {
                    if (StatusCodes.retryableCodes.contains(e.statusCode)) {
                        "GET_INTERRUPTED"
                    } else {
                        "GET_NO_CREDENTIALS"
                    }
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val activity = holder as HiddenActivity
                // The !! throws NullPointerException if the activity holds no receiver; a null
                // e.message appears in the text as null.
                val receiver: ResultReceiver = activity.a!!
                activity.a(receiver, errorType, "During get sign-in intent, failure response from one tap: " + e.message)
            }
            else -> GoogleSignInPlugin.Delegate.e(holder as PendingSignIn?, e)
        }
    }

    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            6 -> {
                val args: List<*> = message as List<*>
                val request: InitializeRequest = args[0] as InitializeRequest
                val result = ResultReply(callback, 4)
                val api: WorkmanagerApiImpl = holder as WorkmanagerApiImpl
                try {
                    val handle: Long = request.callbackHandle
                    val manager: PreferenceManager = api.preferenceManager
                    // The handle goes to the flutter_workmanager_plugin preferences and into
                    // api.dispatcherHandle; ResultListener's one-off task handler rejects work
                    // while that field is -1.
                    val sharedPrefs: SharedPreferences = manager.context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = sharedPrefs.edit()
                    editor.putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", handle)
                    // apply() writes to disk asynchronously, so the in-memory field below is set
                    // before the write is known to be stored.
                    editor.apply()
                    api.dispatcherHandle = handle
                    result.invoke(Result.success(Unit))
                } catch (exception: Exception) {
                    // Any exception from the preference write reaches the caller as a failed
                    // Result instead of propagating.
                    result.invoke(Result.failure<Unit>(exception))
                }
            }
            8 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.b(
                holder as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi?,
                message,
                callback
            )
            9 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.a(
                holder as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi?,
                message,
                callback
            )
            11 -> Messages.PathProviderApi.a(holder as Messages.PathProviderApi?, message, callback)
            12 -> io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.d(
                holder as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi?,
                message,
                callback
            )
            else -> VideoPlayerInstanceApi.Companion.g(holder as VideoPlayerInstanceApi?, message, callback)
        }
    }
}
