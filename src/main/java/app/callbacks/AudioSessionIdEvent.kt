package app.callbacks

import app.player.PlayerListener
import app.playerutil.ListenerRegistry

/** Tells a listener the new audio session id. */
class AudioSessionIdEvent(val audioSessionId: Int) : ListenerRegistry.Event {
    override fun invoke(listener: Any) {
        (listener as PlayerListener).onAudioSessionIdChanged(audioSessionId)
    }
}
