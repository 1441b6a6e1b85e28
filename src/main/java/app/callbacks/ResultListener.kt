/*
 * Wraps a holder object so it can serve as one of many listener and channel callbacks. Location
 * updates go to an EventChannel sink, and committed IME content is rebuilt into a ReceivedContent
 * for an AppCompatEditText. SEI data goes to caption outputs, method calls run on a coroutine, and
 * Play services task and message results go to plugin handlers. Only onComplete and onMessage look
 * at oid; every other method assumes holder has the one type it casts to. The oid 6 message
 * handler depends on the dispatcher handle stored by ResultCallback's initialize branch.
 */
package app.callbacks

import android.content.ClipData
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

import app.captions.SeiReader
import app.contentinfo.ReceivedContent
import app.contentinfo.ViewHelper
import app.credentialflow.SuccessHandler
import app.dispatch.IoScheduler
import app.extract.CaptionUtil
import app.geolocation.LocationMapper
import app.geolocation.PositionCallback
import app.handlers.MethodCallHandlerImpl
import app.inputcontent.ContentInfoWrapper
import app.json.JsonFailure
import app.reflection.InstanceFactory
import app.player.PlayerListener
import app.playerutil.ListenerRegistry
import app.mediautil.ParsableBytes
import app.sampling.ReorderQueue
import app.workpigeon.OneOffTaskRequest
import app.workpigeon.ReplyForwarder
import app.workplugin.WorkmanagerApiImpl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.pathprovider.Messages

import kotlinx.coroutines.launch

class ResultListener(@JvmField val holder: Any?, @JvmField val oid: Int) :
    ListenerRegistry.Event, PositionCallback, ReorderQueue.SeiConsumer, InstanceFactory, OnSuccessListener<Any?>,
    MethodChannel.MethodCallHandler, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    OnCompleteListener<Any?> {
    override fun onLocationChanged(location: Location) {
        // Each update becomes one success event holding the mapped location.
        val data = LocationMapper.toMap(location)
        (holder as EventChannel.EventSink).success(data)
    }

    /**
     * Returns false when the read permission request throws; otherwise returns true only if
     * ViewHelper.receiveContent returns null for the rebuilt content.
     */
    fun performReceiveContent(
        inputContentInfo: ContentInfoWrapper,
        flags: Int,
        extras: Bundle?
    ): Boolean {
        // The flag tells whether read permission on the content has to be requested first.
        var extras = extras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The grant flag is honoured only from API 25 (N_MR1); below that no permission is
            // requested and extras pass through unchanged.
            if (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    inputContentInfo.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    return false
                }
                val inputContentInfoObj: Parcelable? = inputContentInfo.impl.unwrap() as Parcelable?
                extras = if (extras == null) {
                    Bundle()
                } else {
                    Bundle(extras)
                }
                extras.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfoObj
                )
            }
        }
        val contentData: ContentInfoWrapper.Impl = inputContentInfo.impl
        // The clip always holds exactly one item, built from the content URI alone.
        val data = ClipData(
            contentData.getDescription(),
            ClipData.Item(contentData.contentUri())
        )
        val builder: ReceivedContent.Builder
        // API 31 and above use the platform builder; older levels use the compat one. Both use
        // the input method as source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = ReceivedContent.PlatformBuilder(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            builder = ReceivedContent.CompatBuilder().apply {
                clip = data
                source = ContentInfo.SOURCE_INPUT_METHOD
            }
        }
        builder.setLinkUri(contentData.linkUri())
        builder.setExtras(extras)
        val contentInfo: ReceivedContent = builder.build()
        val view = holder as AppCompatEditText
        return ViewHelper.receiveContent(view, contentInfo) == null
    }

    override fun consume(presentationTimeUs: Long, sei: ParsableBytes?) {
        // The SEI payload and its presentation time go to CaptionUtil together with the reader's
        // output list.
        CaptionUtil.consume(presentationTimeUs, sei, (holder as SeiReader).outputs)
    }

    override fun create(): Any? {
        // Every call throws with holder as the JsonFailure message, so this factory never produces
        // an instance.
        throw JsonFailure(holder as String?)
    }

    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onAvailableCommandsChanged((holder as PlayerImpl).availableCommands)
    }

    override fun onComplete(task: Task<Any?>) {
        when (oid) {
            // oid 8 pairs with a Result holder; any other oid treats holder as a VoidResult.
            8 -> FlutterFirebaseAuthPlugin.D(holder as GeneratedAndroidFirebaseAuth.Result<*>?, task)
            else -> FlutterFirebaseAuthPlugin.K(holder as GeneratedAndroidFirebaseAuth.VoidResult?, task)
        }
    }

    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (oid) {
            6 -> {
                val args: List<*> = message as List<*>
                val request: OneOffTaskRequest = args[0] as OneOffTaskRequest
                val result = ReplyForwarder(callback, 0)
                val api: WorkmanagerApiImpl = holder as WorkmanagerApiImpl
                // -1 means the initialize message has not stored a dispatcher handle yet; the task
                // is then rejected without touching the scheduler.
                if (api.dispatcherHandle == -1L) {
                    result.invoke(Result.failure<Unit>(Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!")))
                } else {
                    try {
                        // A null workScheduler makes !! throw NullPointerException, which the
                        // catch below turns into a failed Result like any scheduler error.
                        val scheduler = api.workScheduler!!
                        scheduler.enqueueOneOffTask(request)
                        result.invoke(Result.success(Unit))
                    } catch (exception: Exception) {
                        result.invoke(Result.failure<Unit>(exception))
                    }
                }
            }
            // The remaining oids pass holder, message and callback unchanged to generated host API
            // dispatchers; any oid not listed falls to the shared preferences API.
            10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.n(
                holder as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi?,
                message,
                callback
            )
            11 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.b(
                holder as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi?,
                message,
                callback
            )
            12 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(
                holder as GeneratedAndroidFirebaseCore.FirebaseAppHostApi?,
                message,
                callback
            )
            13 -> Messages.PathProviderApi.d(holder as Messages.PathProviderApi?, message, callback)
            else -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.g(
                holder as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi?,
                message,
                callback
            )
        }
    }

    override fun onMethodCall(call: MethodCall, response: MethodChannel.Result) {
        val callImpl: MethodCallHandlerImpl = holder as MethodCallHandlerImpl
        // Bound reference, so the coroutine calls methodHandler on this same callImpl.
        val handler: (MethodCall, MethodChannel.Result) -> Unit = callImpl::methodHandler
        // The handler runs on IoScheduler.shared inside the implementation's scope, so
        // onMethodCall returns at once and methodHandler answers the response later.
        callImpl.scope.launch(IoScheduler.shared) {
            handler(call, response)
        }
    }

    override fun onSuccess(value: Any?) {
        (holder as SuccessHandler).invoke(value)
    }

    override fun reply(message: Any?) {
        KeyEventChannel.a(holder as KeyEventChannel.EventResponseHandler?, message)
    }
}
