// Stand-in for the Pigeon code of the image picker plug-in.
package io.flutter.plugins.imagepicker

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

class Messages {
    interface ImagePickerApi {
        /** Paths of the images picked from [source] (0 camera, 1 gallery). */
        fun pickImages(source: Long, allowMultiple: Boolean): List<String>
        fun retrieveLostResults(): List<String>?

        companion object {
            fun a(api: ImagePickerApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.pickImages(it[0] as Long, it[1] as Boolean) }
            fun d(api: ImagePickerApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.retrieveLostResults() }
        }
    }
}
