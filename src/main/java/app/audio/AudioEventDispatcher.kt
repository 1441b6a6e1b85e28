package app.audio

import app.callbacks.PlayerImpl

/**
 * The audio renderer's event dispatcher; the events it posts reach the analytics of
 * [listener]'s player.
 */
class AudioEventDispatcher(val listener: PlayerImpl.ComponentListener)
