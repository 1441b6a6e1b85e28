/*
 * Implements eleven callback interfaces in one class, each method casting target to the type its
 * interface needs and forwarding the arguments, so an instance only works through the interface
 * matching its target, and a wrong pairing throws ClassCastException. onMessage and onSuccess also
 * switch on kind, with an else branch taking every code not listed. dispose is the only method
 * touching Scheduler state, and it does so under Scheduler.lock.
 */
package app.scheduler

import G2.F_2

import H2.W_2

import O0.L_2

import O2.N_2

import Y1.G_2

import android.content.Context

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.json.JsonFailure
import app.mediautil.ParsableBytes
import app.player.PlayerListener
import app.playerutil.ListenerRegistry
import app.reflection.InstanceFactory
import app.sampling.ReorderQueue
import app.workplugin.WorkmanagerApiImpl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.TimeUnit

import x.X_2

/**
 * One adapter for many callbacks; [kind] selects the callback an instance stands for.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Disposable,
    m2.b_2.c_2,
    ReorderQueue.SeiConsumer,
    OnSuccessListener<Any?>,
    OnFailureListener,
    ListenerRegistry.Event,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    q5.b_2.a_2<Any?>,
    InstanceFactory,
    r1.e_2.d_2 {

    override fun a(timeUs: Long): Long {
        val metadata = target as r1.v_2
        // Multiplies before dividing so precision is not lost to early truncation, then hands the
        // result to L_2.k with bounds 0 and j - 1; for timeUs 2,000,000 and e 44,100 the value
        // passed is 88,200.
        return L_2.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun b(configuration: m2.b_2.b_3): m2.b_2 {
        val context = target as Context
        val callback = configuration.c
        val name = configuration.b
        // A null or empty name is rejected before anything is built, so n2.d_2 is only reached
        // with a usable name.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return n2.d_2(context, name, callback, true, true)
    }

    override fun consume(presentationTimeUs: Long, sei: ParsableBytes?) {
        r1.f_2.b(presentationTimeUs, sei, (target as G_2).b)
    }

    override fun d(): Any? =
        (target as p5.c_2).m()

    override fun dispose() {
        // Replaces Scheduler.buckets with a collection lacking the target instead of editing it in
        // place, under the same lock ScheduledTask holds for the time heap.
        synchronized(Scheduler.lock) { Scheduler.buckets = Scheduler.buckets - (target as X_2) }
    }

    /**
     * Needs a parameterized type whose first argument is a plain class. A raw type throws JsonFailure,
     * and so does a wildcard or type variable in that position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(): Any? {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonFailure("Invalid EnumSet type: $type")
        }
        // Only the first type argument is checked, which for EnumSet is the element type;
        // EnumSet<TimeUnit> yields an empty set of TimeUnit.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonFailure("Invalid EnumSet type: $type")
        }
        // The element class is only known at run time; the cast is erased.
        return EnumSet.noneOf(elementType as Class<TimeUnit>)
    }

    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onMetadata(target as L0.s_2)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.L(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    override fun onFailure(exception: Exception) {
        // The message may be null; it is forwarded as is, beside a fixed method name.
        val message = exception.message
        (target as S2.e_2).a("GoogleApiAvailability.makeGooglePlayServicesAvailable", message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Codes 8, 10 to 12 and 14 to 18 have their own branches; every other code, 9 and 13
        // included, goes to VideoPlayerInstanceApi.
        when (kind) {
            8  -> {
                // A message that is not a list with a String first throws here, outside the try,
                // so the error propagates instead of reaching the reply.
                val tag = (message as List<Any?>)[0] as String
                val callback = N_2(reply, 2)
                val api = target as WorkmanagerApiImpl
                try {
                    // A missing workScheduler makes this assertion throw inside the try, so the
                    // caller gets a failure Result.
                    val scheduler = api.workScheduler!!
                    val workManager: W_2 = scheduler.workManager
                    val tracer = workManager.b.m
                    val name = "CancelWorkByTag_" + tag
                    val executor = workManager.d.b()
                    F_2.a(tracer, name, executor, G.d_2(2, workManager, tag))
                    // Success is reported once F_2.a returns without throwing.
                    callback.invoke(Result.success(Unit))
                } catch (e: Exception) {
                    callback.invoke(Result.failure<Unit>(e))
                }
            }
            10 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.d(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            11 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.f(target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply)
            12 -> GoogleSignInApi.Companion.g(target as GoogleSignInApi, message, reply)
            14 -> Messages.ImagePickerApi.a(target as Messages.ImagePickerApi, message, reply)
            15 -> io.flutter.plugins.localauth.Messages.LocalAuthApi.c(target as io.flutter.plugins.localauth.Messages.LocalAuthApi, message, reply)
            16 -> io.flutter.plugins.quickactions.Messages.AndroidQuickActionsApi.b(target as io.flutter.plugins.quickactions.Messages.AndroidQuickActionsApi, message, reply)
            17 -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.b(target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            18 -> AndroidVideoPlayerApi.Companion.b(target as AndroidVideoPlayerApi, message, reply)
            else -> VideoPlayerInstanceApi.Companion.e(target as VideoPlayerInstanceApi, message, reply)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(param: Any?) {
        // Codes other than 3, 6, 7 and 13 all fall to the k0.c_2 branch, which then needs a target
        // of that type.
        when (kind) {
            3 -> {
                val owner = target as U2.f_2
                // The success value is ignored; the owner receives its own f field.
                owner.h(owner.f)
            }
            6 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(target as CredentialProviderPlayServicesImpl.e, param)
            7 -> (target as e0.d_2).invoke(param)
            // The success value must be null or a Void, since it is cast to Void? before being
            // passed on.
            13 -> GoogleSignInPlugin.Delegate.d(target as (Any?) -> Unit, param as Void?)
            else -> (target as k0.c_2).invoke(param)
        }
    }
}
