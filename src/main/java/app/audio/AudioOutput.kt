package app.audio

import android.media.AudioRouting

/**
 * The audio output (the sink's track).
 */
object AudioOutput {
    /**
     * The track's routing hook; [routingChangedListener] is null once it is released, and
     * [listener] is the sink's listener (an [AudioRenderer.SinkListener]).
     */
    class RoutingListener(val listener: Any, var routingChangedListener: AudioRouting.OnRoutingChangedListener?)
}
