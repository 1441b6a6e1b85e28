// Stand-in for the Pigeon host API of the video player plug-in (one player's controls).
package io.flutter.plugins.videoplayer

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

interface VideoPlayerInstanceApi {
    fun play()
    fun pause()
    fun setVolume(volume: Double)
    fun seekTo(position: Long)
    fun getPosition(): Long

    companion object {
        fun b(api: VideoPlayerInstanceApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.play() }
        fun g(api: VideoPlayerInstanceApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.pause() }
        fun k(api: VideoPlayerInstanceApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.setVolume(it[0] as Double) }
        fun e(api: VideoPlayerInstanceApi?, message: Any?, reply: Reply<Any?>) =
            pigeonCall(message, reply) { api!!.seekTo(it[0] as Long) }
        fun i(api: VideoPlayerInstanceApi?, message: Any?, reply: Reply<Any?>) = pigeonCall(message, reply) { api!!.getPosition() }
    }
}
