package app.video

import app.callbacks.PlayerImpl

/**
 * The video renderer's event dispatcher; the events it posts reach [listener]'s player.
 */
class VideoEventDispatcher(val listener: PlayerImpl.ComponentListener)
