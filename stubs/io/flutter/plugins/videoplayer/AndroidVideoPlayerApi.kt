// Stand-in for the Pigeon host API of the video player plug-in (player creation).
package io.flutter.plugins.videoplayer

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

interface AndroidVideoPlayerApi {
    fun initialize()
    /** Creates a player for [uri] and returns its texture id. */
    fun create(uri: String): Long
    fun dispose(textureId: Long)
    fun setMixWithOthers(mixWithOthers: Boolean)

    companion object {
        fun d(api: AndroidVideoPlayerApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.initialize() }
        fun f(api: AndroidVideoPlayerApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.create(it[0] as String) }
        fun b(api: AndroidVideoPlayerApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.dispose(it[0] as Long) }
        fun c(api: AndroidVideoPlayerApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.setMixWithOthers(it[0] as Boolean) }
    }
}
