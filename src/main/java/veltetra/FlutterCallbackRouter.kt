/*
 * Routes callbacks from location updates, player events, sample queues, Play services tasks and
 * Flutter message channels to one target object fixed at construction. Each interface method casts
 * target to the one type it needs, so an instance only serves the callbacks that match its target;
 * any other call fails with a ClassCastException. The kind value is read only by invoke and
 * onMessage, where it picks the branch. All other methods ignore kind.
 */
package veltetra

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.localauth.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory

import android.location.Location

import app.callbacks.PlaybackSnapshot
import app.geolocation.LocationMapper
import app.geolocation.PositionCallback
import app.mediautil.ParsableBytes
import app.player.PlayerListener
import app.playerutil.ListenerRegistry
import app.reflection.InstanceFactory
import app.sampling.ReorderQueue
import android.util.LongSparseArray

// Shared adapter for several callbacks; [kind] selects the behaviour in invoke and onMessage.
class FlutterCallbackRouter(@JvmField val target: Any?, @JvmField val kind: Int) : ListenerRegistry.Event, O0.g_2<Any?>, ReorderQueue.SeiConsumer, PositionCallback, BasicMessageChannel.MessageHandler<Any?>, OnSuccessListener<Any?>, OnCompleteListener<Any?>, PlatformVideoViewFactory.VideoPlayerProvider, InstanceFactory {
    /**
     * Converts the location to a map and sends it to the event sink as a success event.
     */
    override fun onLocationChanged(location: Location) {
        val map = LocationMapper.toMap(location)
        val target = this.target as EventChannel.EventSink
        target.success(map)
    }
    override fun accept(value: Any?) {
        val item = value as O1.c_2
        val target = this.target as O1.k_2
        // Builds a sample from the item's encoded data and its timestamp b.
        val timestamp = item.b
        val entries = item.a
        val encoded = O1.b_2.a(item.c, entries)
        val sample = O1.k_2.a_2(encoded, timestamp)
        // The sample is added to c before the limit check, so it is kept even when g is skipped.
        target.c.add(sample)
        val limit = target.j
        // -9223372036854775807L marks an unset limit
        if (limit != -9223372036854775807L && item.d < limit) {
            // With limit 1000, an item whose d is 500 returns here without calling g, and one
            // whose d is 1500 reaches g.
            return
        }
        target.g(sample)
    }
    override fun consume(
        presentationTimeUs: Long,
        sei: ParsableBytes?
    ) {
        // Passes the time and SEI bytes straight on, along with the target's L.
        r1.f_2.a(presentationTimeUs, sei, (this.target as L1.f_2).L)
    }
    /**
     * Builds an instance of the target class through o6.p_2.a.a. Any Exception is wrapped in a
     * RuntimeException that keeps it as the cause.
     */
    override fun create(): Any? {
        val clazz = this.target as Class<*>
        return try {
            o6.p_2.a.a(clazz)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }
    override fun getVideoPlayer(textureId: Long): VideoPlayer? {
        val target = this.target as LongSparseArray<*>
        // Returns null when the array has no entry for textureId.
        return target.get(textureId) as VideoPlayer?
    }
    override fun invoke(value: Any?) {
        val listener = value as PlayerListener
        // Only kind 2 reports play-when-ready. Every other kind sends cues, so the target must
        // then be N0.b_2.
        when (kind) {
            2 -> {
                val target = this.target as PlaybackSnapshot
                listener.onPlayWhenReadyChanged(target.playWhenReady, target.playWhenReadyChangeReason)
            }
            else -> listener.onCues(this.target as N0.b_2)
        }
    }
    override fun onComplete(task: Task<Any?>) {
        val target = this.target as GeneratedAndroidFirebaseAuth.VoidResult
        // Hands the task and the result object to FlutterFirebaseAuthUser.E.
        FlutterFirebaseAuthUser.E(target, task)
    }
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        // Any kind not listed, including 2, falls through to the video player instance handler.
        when (kind) {
            5 -> {
                val api = this.target as a8.d_2
                val wrapResult = HashMap<String, Any?>()
                try {
                    // The message must be a list whose first element is the argument.
                    val msgArg = (message as ArrayList<*>)[0] as a8.a_2.b_2?
                    if (msgArg == null) {
                        // This NullPointerException is a RuntimeException, so the catch below
                        // turns it into an error reply rather than letting it escape.
                        throw NullPointerException("msgArg unexpectedly null.")
                    }
                    api.c(msgArg)
                    wrapResult["result"] = null
                } catch (error: RuntimeException) {
                    wrapResult["error"] = a8.a_2.a(error)
                } catch (error: Error) {
                    wrapResult["error"] = a8.a_2.a(error)
                }
                // Exactly one reply is sent, holding either a result key or an error key.
                reply.reply(wrapResult)
            }
            8 -> {
                (message as List<Any?>)[0] as h8.l_2
                val callback = O2.U_2(reply, 2)
                // Every well-formed request gets this same failure.
                callback.invoke(Result.failure<Unit>(UnsupportedOperationException("Processing tasks are not supported on Android")))
            }
            // Kinds 10 to 16 hand the raw message and reply to the generated handler for the
            // target.
            10 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.a(this.target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
            11 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.a(this.target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            12 -> GoogleSignInApi.Companion.j(this.target as GoogleSignInApi, message, reply)
            13 -> Messages.LocalAuthApi.a(this.target as Messages.LocalAuthApi, message, reply)
            14 -> io.flutter.plugins.pathprovider.Messages.PathProviderApi.c(this.target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            15 -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.h(this.target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            16 -> AndroidVideoPlayerApi.Companion.c(this.target as AndroidVideoPlayerApi, message, reply)
            else -> VideoPlayerInstanceApi.Companion.i(this.target as VideoPlayerInstanceApi, message, reply)
        }
    }
    override fun onSuccess(result: Any?) {
        val target = this.target as CredentialProviderPlayServicesImpl.c
        // Forwards the task result to the target's invoke.
        target.invoke(result)
    }
}
