/*
 * Routes failure, completion, success, channel, player-listener and view-visitor callbacks to
 * `target`, choosing the branch by `kind` and casting `target` per branch. `sendRequest` also
 * performs an HTTP POST for the `CctBackend` held in `target`. It gzips the encoded request body,
 * turns connection and encoding errors into 500 or 400 responses, and returns either the status
 * code with the server's next-request delay or a redirect URL. The three-argument constructor
 * fixes `kind` to 1 and carries an analytics event time and elapsed milliseconds for `invoke`.
 */
package app.callbacks

import android.util.Log
import android.view.View

import androidx.credentials.playservices.HiddenActivity

import app.analytics.AnalyticsEventListener
import app.cct.CctBackend
import app.cctmodel.ServerResponse
import app.credentialsupport.StatusCodes
import app.geoerror.ErrorCallback
import app.geoerror.ErrorCode
import app.json.JsonFailure
import app.logging.TransportLog
import app.player.PlayerListener
import app.playerutil.ListenerRegistry
import app.reflection.InstanceFactory
import app.replies.UnitReplyCallback
import app.signin.SignInCallback
import app.tasks.SuccessAction
import app.workplugin.WorkmanagerApiImpl

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import io.flutter.util.ViewUtils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class TransportDispatcher : ListenerRegistry.Event, OnFailureListener, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>, OnSuccessListener<Any?>, ViewUtils.ViewVisitor, InstanceFactory {

    /**
     * Selects the branch in `invoke`, `onFailure` and `onMessage`. `onComplete`, `onSuccess`,
     * `run`, `create` and `sendRequest` ignore it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val eventTime: AnalyticsEventListener.EventTime?

    @JvmField
    val elapsedMs: Long

    /**
     * Builds an analytics event: kind 1 falls to the else branch of `invoke`, which passes
     * `eventTime`, `target` and `elapsedMs` to an AnalyticsEventListener.
     */
    constructor(eventTime: AnalyticsEventListener.EventTime, target: Any?, elapsedMs: Long) {
        kind = 1
        this.target = target
        this.eventTime = eventTime
        this.elapsedMs = elapsedMs
    }

    /**
     * Leaves `eventTime` null and `elapsedMs` at 0. If `invoke` is then called with any kind other
     * than 0, the analytics listener receives a null event time.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        eventTime = null
        elapsedMs = 0L
    }

    /**
     * `target` must be a CctBackend. Failures while writing the body are returned as 500 or 400
     * responses with no URL and zero delay. IOExceptions thrown while reading the status or body
     * propagate to the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: CctBackend.Request): CctBackend.Response {
        val backend = target as CctBackend
        val tag = TransportLog.tag("CctTransportBackend")
        val loggable = Log.isLoggable(tag, Log.INFO)
        val url = request.url
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the redirect branch
        // below and their Location is returned to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The gzip Content-Encoding matches the GZIPOutputStream used below. Accept-Encoding lets
        // the server compress its reply, which the read branch decompresses.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // With a null key, the header is left out entirely.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream writes its trailer, and this must finish before
            // `responseCode` is read below.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so their
            // catches must precede the IOException catch. Otherwise unreachable-host errors would
            // be reported as 400 instead of 500.
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return CctBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return CctBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return CctBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        } catch (e: IOException) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return CctBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        }
        // Reading the status code waits for the server's answer.
        val responseCode = connection.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Codes 301, 302 and 307 skip this block and go to the redirect branch. Any other code
        // except 200 returns just the code; for example, 404 gives Response(404, null, 0).
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return CctBackend.Response(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Only the next-request delay is taken from the parsed body, and it is
                    // returned with the 200 status and no redirect URL.
                    val nextRequestMillis = ServerResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestDelayMillis
                    return CctBackend.Response(responseCode, null, nextRequestMillis)
                }
            }
        }
        // For a redirect, the Location header becomes the response URL, and the delay is 0.
        val headerField = connection.getHeaderField("Location")
        return CctBackend.Response(responseCode, URL(headerField), 0L)
    }

    /**
     * This factory never returns: each call throws JsonFailure built from `target`, which must be
     * a String.
     */
    override fun create(): Any? {
        throw JsonFailure(target as String)
    }

    /**
     * Kind 0 reports `playWhenReady` and playback state from a PlaybackSnapshot target. Every
     * other kind is treated as an analytics event.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                val playerListener = listener as PlayerListener
                val playbackInfo = target as PlaybackSnapshot
                playerListener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState)
            }
            else -> (listener as AnalyticsEventListener).onEvent(eventTime, target, elapsedMs)
        }
    }

    /**
     * Hands the whole task, whether it succeeded or failed, to the multi-factor helper together
     * with the VoidResult target.
     */
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseMultiFactor.h(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    /**
     * Kind 2 logs and reports an acquisition error to the geolocator error callback. Kind 3
     * reports a failed password save to the hidden activity. Any other kind forwards the exception
     * to the sign-in delegate.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> {
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                (target as ErrorCallback).onError(ErrorCode.errorWhileAcquiringPosition)
            }
            3 -> {
                // An ApiException whose status code is in `retryableCodes` maps to
                // CREATE_INTERRUPTED. Any other exception, such as an IllegalStateException, maps
                // to CREATE_UNKNOWN.
                val errorType = if (e is ApiException &&
                    StatusCodes.retryableCodes.contains(e.statusCode)
                ) {
                    "CREATE_INTERRUPTED"
                } else {
                    "CREATE_UNKNOWN"
                }
                val activity = target as HiddenActivity
                // The activity's receiver must be set, because `!!` throws NullPointerException
                // when it is null.
                val resultReceiver = activity.a!!
                // A null exception message is appended as the text "null".
                activity.a(
                    resultReceiver, errorType,
                    "During save password, found password failure response from one tap " + e.message
                )
            }
            else -> GoogleSignInPlugin.Delegate.a(target as SignInCallback, e)
        }
    }

    /**
     * Kind 5 answers every message with a failure. Other listed kinds delegate to plugin API
     * helpers, and unlisted kinds, including 6 and 11, go to the video player instance handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            5 -> {
                val callback = UnitReplyCallback(reply, 0)
                // The cast checks only that `target` is a WorkmanagerApiImpl; nothing else is read
                // from it.
                target as WorkmanagerApiImpl
                callback.invoke(
                    Result.failure(UnsupportedOperationException("printScheduledTasks is not supported on Android"))
                )
            }
            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.h(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            8 -> GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.e(
                target as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi, message, reply
            )
            9 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.a(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
            )
            10 -> GoogleSignInApi.Companion.c(target as GoogleSignInApi, message, reply)
            12 -> Messages.PathProviderApi.b(target as Messages.PathProviderApi, message, reply)
            13 -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.a(
                target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply
            )
            14 -> SharedPreferencesAsyncApi.Companion.f(target as SharedPreferencesAsyncApi, message, reply)
            15 -> io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.a(
                target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
            )
            16 -> AndroidVideoPlayerApi.Companion.f(target as AndroidVideoPlayerApi, message, reply)
            else -> VideoPlayerInstanceApi.Companion.k(target as VideoPlayerInstanceApi, message, reply)
        }
    }

    /**
     * Runs for every `kind`, passing the result unchanged to the SuccessAction in `target`.
     */
    override fun onSuccess(result: Any?) {
        (target as SuccessAction).invoke(result)
    }

    /**
     * As a view visitor, it passes the array of classes held in `target` and the visited view to
     * `ViewUtils.b`, and returns that call's Boolean.
     */
    override fun run(view: View): Boolean {
        return ViewUtils.b(target as Array<Class<*>>, view)
    }
}
