package app.contentinfo

import android.os.Build
import android.view.ContentInfo
import android.view.View
import android.widget.TextView

object ViewHelper {
    /**
     * Offers [payload] to [view] and returns the part it did not use; null means it used all of it. From API 31 the
     * view and its listeners decide; before, a text view puts the clip's text in place of its selection.
     */
    fun receiveContent(view: View, payload: ReceivedContent): ReceivedContent? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val info = ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri)
                .setExtras(payload.extras)
                .build()
            val rest = view.performReceiveContent(info) ?: return null
            return ReceivedContent(rest.clip, rest.source, rest.linkUri, rest.extras)
        }
        val textView = view as? TextView ?: return payload
        val text = textView.editableText ?: return payload
        val inserted = StringBuilder()
        for (i in 0 until payload.clip.itemCount) {
            inserted.append(payload.clip.getItemAt(i).coerceToText(view.context))
        }
        val start = maxOf(0, minOf(textView.selectionStart, textView.selectionEnd))
        text.replace(start, maxOf(start, textView.selectionEnd, textView.selectionStart), inserted)
        return null
    }
}
