// Stand-in for the video_player plug-in's platform-view factory and the way it finds a texture's player.
package io.flutter.plugins.videoplayer.platformview

import io.flutter.plugins.videoplayer.VideoPlayer

class PlatformVideoViewFactory {
    fun interface VideoPlayerProvider {
        fun getVideoPlayer(textureId: Long): VideoPlayer?
    }
}
