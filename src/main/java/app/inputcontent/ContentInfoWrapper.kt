package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/**
 * Content an input method commits: a content URI, its description and an optional link, through [impl].
 */
class ContentInfoWrapper(@JvmField val impl: Impl) {
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) :
        this(PlatformImpl(InputContentInfo(contentUri, description, linkUri)))

    interface Impl {
        /** Asks for read access to the content URI; throws when it can't be had. */
        fun requestPermission()

        /** The platform object this wraps. */
        fun unwrap(): Any?

        fun getDescription(): ClipDescription

        fun contentUri(): Uri

        fun linkUri(): Uri?
    }

    /** Backed by the platform's InputContentInfo (API 25 and later). */
    class PlatformImpl(private val info: InputContentInfo) : Impl {
        override fun requestPermission() = info.requestPermission()

        override fun unwrap(): Any? = info

        override fun getDescription(): ClipDescription = info.description

        override fun contentUri(): Uri = info.contentUri

        override fun linkUri(): Uri? = info.linkUri
    }
}
