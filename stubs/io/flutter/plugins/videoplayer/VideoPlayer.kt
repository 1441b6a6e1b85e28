// Stand-in for the video_player plug-in's player behind one texture.
package io.flutter.plugins.videoplayer

class VideoPlayer
