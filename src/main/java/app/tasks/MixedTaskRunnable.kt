/*
 * Runs one of several target-only tasks picked by kind, most of them single calls. The larger
 * tasks create an audio session id, check a future for failure, and copy stored app locales to the
 * framework on Android 13 and later. Target comes before kind, and every kind above 10 adds the
 * vsync observer.
 */
package app.tasks

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppLocalesStorageHelper
import androidx.core.os.LocaleListCompat
import androidx.media3.exoplayer.rtsp.f_2
import app.callbacks.PlayerImpl
import app.concurrent.ObservedFuture
import app.credentialerrors.UnknownCredentialError
import app.credentials.CredentialCallback
import app.dispatch.TwoArgRunnable
import app.errors.ErrorReporter
import app.media.MediaPeriodImpl
import app.signin.SignInController
import app.streams.StreamWrapper
import app.version.VersionCheck
import app.video.FrameReleaseController
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Future

class MixedTaskRunnable(val target: Any, val kind: Int) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val manager = target as BecomingNoisyManager
        manager.context.unregisterReceiver(manager.receiver)
      }

      1 -> {
        val player = target as PlayerImpl
        val generatedId = AudioManagerProvider.obtain(player.context).generateAudioSessionId()
        // AudioManager.ERROR is mapped to 0, so a failed generation stores 0 while an id of 42 is
        // kept as 42.
        val audioSessionId: Int = if (generatedId == AudioManager.ERROR) 0 else generatedId
        val state = player.audioSessionState
        state.state = audioSessionId
        val update = TwoArgRunnable(2, state, audioSessionId)
        val handler = state.handler
        // The update is posted only if the handler's looper thread is still alive; otherwise the
        // id is stored in the state but no update is posted.
        if (handler.getLooper().thread.isAlive) {
          handler.post(update)
        }
      }

      2 -> {
        val future: Future<*> = target as ObservedFuture<*>
        // A cancelled future is skipped. Otherwise get() waits for the result, and any exception,
        // such as the task's failure wrapped in ExecutionException, goes to ErrorReporter.
        if (!future.isCancelled) {
          try {
            future.get()
          } catch (e: Exception) {
            ErrorReporter.report(e)
          }
        }
      }

      3 -> (target as MediaPeriodImpl).maybeFinishPrepare()

      4 -> {
        // Below Android 13 the whole sync is skipped, but the framework-sync flag is still set at
        // the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          val context = target as Context
          val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
          // The enabled state marks the locales sync as done, so the sync below runs only until the
          // holder service has been enabled.
          if (context.packageManager.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            val locales: LocaleListCompat
            if (VersionCheck.isAtLeastTiramisu()) {
              var localeManager: Any? = null
              // Cleared references are skipped, and the first delegate with a context supplies the
              // locale manager; if there is none, the locales count as empty.
              for (reference in AppCompatDelegate.sActivityDelegates) {
                val delegate = reference.get() ?: continue
                val delegateContext = delegate.contextForDelegate
                if (delegateContext != null) {
                  localeManager = delegateContext.getSystemService("locale")
                  break
                }
              }
              locales = if (localeManager != null) {
                val list: LocaleList = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager)
                LocaleListCompat.wrap(list)
              } else {
                LocaleListCompat.getEmptyLocaleList()
              }
            } else {
              locales = AppCompatDelegate.sRequestedAppLocales ?: LocaleListCompat.getEmptyLocaleList()
            }
            // Stored locales are copied only when the framework reports none, so locales already
            // set there are kept.
            if (locales.isEmpty()) {
              val storedLocales = AppLocalesStorageHelper.readLocales(context)
              val localeManager = context.getSystemService("locale")
              if (localeManager != null) {
                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(
                  localeManager, AppCompatDelegate.Api24Impl.localeListForLanguageTags(storedLocales))
              }
            }
            // DONT_KILL_APP: enabling the component does not stop the app.
            context.packageManager.setComponentEnabledSetting(
              name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
          }
        }
        // This is set on every path, including older Android versions and an already enabled
        // service.
        AppCompatDelegate.sIsFrameworkSyncChecked = true
      }

      5 -> (target as androidx.appcompat.widget.M_2).a()

      6 -> FirebaseMessaging.c(target as FirebaseMessaging)

      7 -> (target as CredentialCallback<Any?, Any?>).onResult(null)

      8 -> f_2.b(target as f_2)

      9 -> {
        (target as SignInController).callback.onError(
          UnknownCredentialError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
      }

      10 -> (target as StreamWrapper).maybeFinishPrepare()

      else -> {
        (target as FrameReleaseController).vsyncSampler.addObserver()
      }
    }
  }
}
