/*
 * Forwards callbacks from several player, scheduling, location, sign-in and Flutter channel
 * sources to the object held in `target`. The interface method that is called, together with the
 * `kind` code fixed at construction, picks the branch, and each branch casts `target` to the type
 * it needs. A `kind` that does not match the type of `target` therefore fails with
 * ClassCastException on first use. `kind` is read only in `invoke`, `onMessage` and `onSuccess`;
 * the other overrides ignore it.
 */
package app.callbacks

import android.location.Location

import app.credentials.SuccessCallback
import app.geolocation.PositionCallback
import app.json.JsonFailure
import app.player.PlayerListener
import app.player.VideoDimensions
import app.playerutil.ListenerRegistry
import app.playerutil.StateHandler
import app.reflection.InstanceFactory
import app.replies.BooleanReplyCallback
import app.scheduling.ContextScheduler
import app.signin.SignInCallback
import app.sync.Guard
import app.work.WorkStatus
import app.workplugin.WorkmanagerApiImpl

import com.google.android.gms.tasks.OnSuccessListener

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi

class EventDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : ListenerRegistry.Event,
    StateHandler.ChangeListener, OnSuccessListener<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    Guard.Section, InstanceFactory {

    /**
     * Both values are cast to Int. The old value is not used past the cast, but a non-Int old
     * value still throws ClassCastException before anything is sent.
     */
    override fun onChanged(oldValue: Any?, newValue: Any?) {
        oldValue as Int
        val sessionId = newValue as Int
        val player = target as PlayerImpl
        // The thread check runs first, so a call from the wrong thread stops before any renderer
        // or listener sees the new session id.
        player.verifyApplicationThread()
        // The same id goes to two renderer targets with identical message arguments, and only then
        // are listeners told. Listeners therefore see the id after the renderers have received it.
        player.sendRendererMessage(1, 10, sessionId)
        player.sendRendererMessage(2, 10, sessionId)
        player.listeners.sendEvent(21, AudioSessionIdEvent(sessionId))
    }

    /**
     * Reschedules every context the event store reports as active, passing 1 as the second
     * argument each time. An empty store schedules nothing, and the method returns null either
     * way.
     */
    override fun execute(): Any? {
        val scheduler = target as ContextScheduler
        for (context in scheduler.eventStore.loadActiveContexts()) {
            scheduler.workScheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * This factory never returns a value: each call throws JsonFailure built from `target`, which
     * must be a String.
     */
    override fun create(): Any? {
        throw JsonFailure(target as String)
    }

    /**
     * With kind 0, `target` is a PlaybackSnapshot and its loading flag goes to both loading
     * callbacks. Any other kind treats `target` as VideoDimensions.
     */
    override fun invoke(listener: Any) {
        val playerListener = listener as PlayerListener
        when (kind) {
            0 -> {
                val playbackInfo = target as PlaybackSnapshot
                playerListener.onLoadingChanged(playbackInfo.isLoading)
                playerListener.onIsLoadingChanged(playbackInfo.isLoading)
            }
            else -> playerListener.onVideoSizeChanged(target as VideoDimensions)
        }
    }

    /**
     * `kind` selects which plugin API helper decodes `message` and writes `reply`. Every kind not
     * listed, including 11, goes to the video player instance handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            6 -> {
                // The message must be a list whose first element is the work name; a shorter list
                // throws here, before the try block.
                val list = message as List<Any?>
                val name = list[0] as String
                val callback = BooleanReplyCallback(reply, 0)
                val api = target as WorkmanagerApiImpl
                try {
                    // A null `workScheduler` makes `!!` throw inside the try, so the catch below
                    // turns it into a failure reply instead of an uncaught error.
                    val workInfos = api.workScheduler!!.workManager.c(name).b.get() as List<WorkStatus>
                    // Scheduled if any entry is still queued or running
                    val isScheduled = workInfos.any {
                        it.state == WorkStatus.State.ENQUEUED || it.state == WorkStatus.State.RUNNING
                    }
                    // For example, [ENQUEUED, SUCCEEDED] gives true, while [SUCCEEDED, CANCELLED] and
                    // an empty list give false.
                    callback.invoke(Result.success(isScheduled))
                } catch (e: Exception) {
                    // Any exception from the lookup, the cast or the wait is reported back through
                    // the channel as a failed Result.
                    callback.invoke(Result.failure(e))
                }
            }
            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.l(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            8 -> GeneratedAndroidFirebaseAuth.GenerateInterfaces.a(
                target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, message, reply
            )
            9 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
            )
            10 -> GoogleSignInApi.Companion.l(target as GoogleSignInApi, message, reply)
            12 -> Messages.ImagePickerApi.d(target as Messages.ImagePickerApi, message, reply)
            13 -> io.flutter.plugins.pathprovider.Messages.PathProviderApi.e(
                target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply
            )
            14 -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.c(
                target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply
            )
            15 -> SharedPreferencesAsyncApi.Companion.k(target as SharedPreferencesAsyncApi, message, reply)
            16 -> io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.b(
                target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
            )
            17 -> AndroidVideoPlayerApi.Companion.d(target as AndroidVideoPlayerApi, message, reply)
            else -> VideoPlayerInstanceApi.Companion.b(target as VideoPlayerInstanceApi, message, reply)
        }
    }

    /**
     * Kind 4 passes the result as a Location to the position callback, kind 5 hands it unchanged
     * to the success callback, and any other kind sends it to the sign-in delegate cast as
     * `Void?`.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> (target as PositionCallback).onLocationChanged(result as Location)
            5 -> (target as SuccessCallback).invoke(result)
            else -> GoogleSignInPlugin.Delegate.f(target as SignInCallback, result as Void?)
        }
    }
}
