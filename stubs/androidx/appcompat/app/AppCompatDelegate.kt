// Stand-in for appcompat's AppCompatDelegate: the live delegates, the app locales asked for, and the platform calls
// the locale sync uses.
package androidx.appcompat.app

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList

import androidx.core.os.LocaleListCompat

import java.lang.ref.WeakReference

/** Each delegate registers itself while its activity lives. */
open class AppCompatDelegate(@JvmField val contextForDelegate: Context?) {
    init {
        synchronized(sActivityDelegates) { sActivityDelegates.add(WeakReference(this)) }
    }

    companion object {
        @JvmField
        val sActivityDelegates: MutableSet<WeakReference<AppCompatDelegate>> = LinkedHashSet()

        /** The locales the app asked for, before the framework keeps them itself (API 33). */
        @JvmField
        var sRequestedAppLocales: LocaleListCompat? = null

        /** Set once the stored locales have been synced with the framework. */
        @JvmField
        var sIsFrameworkSyncChecked = false
    }

    object Api33Impl {
        fun localeManagerGetApplicationLocales(localeManager: Any): LocaleList =
            (localeManager as LocaleManager).applicationLocales

        fun localeManagerSetApplicationLocales(localeManager: Any, locales: LocaleList) {
            (localeManager as LocaleManager).applicationLocales = locales
        }
    }

    object Api24Impl {
        fun localeListForLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }
}
