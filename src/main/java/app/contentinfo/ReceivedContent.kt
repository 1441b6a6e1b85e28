package app.contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/**
 * Content offered to a view: the clip, where it came from ([source]), an optional link and extras.
 */
class ReceivedContent(
    @JvmField val clip: ClipData,
    @JvmField val source: Int,
    @JvmField val linkUri: Uri?,
    @JvmField val extras: Bundle?,
) {
    interface Builder {
        fun setLinkUri(uri: Uri?)

        fun setExtras(extras: Bundle?)

        fun build(): ReceivedContent
    }

    /** Checks the values through the platform's ContentInfo.Builder (API 31 and later). */
    class PlatformBuilder(clip: ClipData, source: Int) : Builder {
        private val builder = ContentInfo.Builder(clip, source)

        override fun setLinkUri(uri: Uri?) {
            builder.setLinkUri(uri)
        }

        override fun setExtras(extras: Bundle?) {
            builder.setExtras(extras)
        }

        override fun build(): ReceivedContent =
            builder.build().let { ReceivedContent(it.clip, it.source, it.linkUri, it.extras) }
    }

    /** For levels before 31; [clip] must be set before [build]. */
    class CompatBuilder : Builder {
        @JvmField
        var clip: ClipData? = null

        @JvmField
        var source = 0

        private var linkUri: Uri? = null
        private var extras: Bundle? = null

        override fun setLinkUri(uri: Uri?) {
            linkUri = uri
        }

        override fun setExtras(extras: Bundle?) {
            this.extras = extras
        }

        override fun build(): ReceivedContent = ReceivedContent(clip!!, source, linkUri, extras)
    }
}
