/*
 * Reports whether the device runs API 33 (Tiramisu) or an API 32 preview build whose codename
 * ranks at or above it. isAtLeastTiramisu checks SDK_INT first and compares codenames only at API
 * 32 (S_V2). The init block queries SDK extension versions once, when the object is first
 * accessed.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions

import java.util.Locale

object VersionCheck {
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // Preview builds report a codename instead of "REL"; compare it with the target codename.
            val codename: String = Build.VERSION.CODENAME
            // A release build reports REL, so API 32 release devices return false.
            if ("REL" == codename) {
                false
            } else {
                val codenameUpper = codename.uppercase(Locale.ROOT)
                // targetIndex is always null, so a BAKLAVA codename returns true through
                // buildIndex != null. Any other codename is compared as text: UPSIDEDOWNCAKE >=
                // TIRAMISU is true because U sorts after T.
                val buildIndex: Int? = if (codenameUpper == "BAKLAVA") 0 else null
                val targetIndex: Int? = if ("Tiramisu".uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
                if (buildIndex != null && targetIndex != null) {
                    buildIndex >= targetIndex
                } else if (buildIndex == null && targetIndex == null) {
                    codename.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT)
                } else {
                    buildIndex != null
                }
            }
        } else {
            false
        }
    }

    init {
        // SdkExtensions.getExtensionVersion exists only from API 30 (R), hence the guard on each
        // call; the returned versions are not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ExtensionInitializer.checkExtensionVersion(
            Build.VERSION_CODES.R
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ExtensionInitializer.checkExtensionVersion(
            Build.VERSION_CODES.S
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ExtensionInitializer.checkExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ExtensionInitializer.checkExtensionVersion(SdkExtensions.AD_SERVICES)
    }

    object ExtensionInitializer {
        @JvmStatic
        fun checkExtensionVersion(levelValue: Int) {
            SdkExtensions.getExtensionVersion(levelValue)
        }
    }
}
