package app.tasks

import android.content.Context
import android.media.AudioManager

import app.util.Signal

/** The AudioManager, fetched once on another thread (the fetch can be slow) and then kept. */
object AudioManagerProvider {
  @Volatile
  var audioManager: AudioManager? = null

  /** Returns the kept manager, first fetching it on a new thread and waiting for that fetch. */
  @Synchronized
  fun obtain(context: Context): AudioManager {
    audioManager?.let { return it }
    val fetched = Signal()
    Thread(DispatchRunnable(0, context.applicationContext, fetched)).start()
    fetched.block()
    return audioManager!!
  }
}
