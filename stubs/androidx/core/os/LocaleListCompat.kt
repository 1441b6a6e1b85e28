// Stand-in for androidx.core's LocaleListCompat: a platform LocaleList.
package androidx.core.os

import android.os.LocaleList

/**
 * The real class also offers get, size and toLanguageTags; here only emptiness can be read.
 */
class LocaleListCompat private constructor(private val list: LocaleList) {
    fun isEmpty(): Boolean = list.isEmpty

    companion object {
        @JvmStatic
        fun wrap(list: LocaleList): LocaleListCompat = LocaleListCompat(list)

        @JvmStatic
        fun getEmptyLocaleList(): LocaleListCompat = LocaleListCompat(LocaleList.getEmptyLocaleList())
    }
}
