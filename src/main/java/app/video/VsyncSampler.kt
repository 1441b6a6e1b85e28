package app.video

import android.view.Choreographer

/**
 * Samples the display's vsync time from the Choreographer of the calling looper while at least
 * one observer is added.
 */
class VsyncSampler : Choreographer.FrameCallback {
    var observerCount = 0

    /**
     * The last sampled vsync time in ns; -9223372036854775807L when none is sampled.
     */
    @Volatile
    var sampledVsyncTimeNs = -9223372036854775807L

    fun addObserver() {
        if (++observerCount == 1) Choreographer.getInstance().postFrameCallback(this)
    }

    fun removeObserver() {
        if (--observerCount == 0) {
            Choreographer.getInstance().removeFrameCallback(this)
            sampledVsyncTimeNs = -9223372036854775807L
        }
    }

    /**
     * Samples again 500 ms later.
     */
    override fun doFrame(frameTimeNanos: Long) {
        sampledVsyncTimeNs = frameTimeNanos
        Choreographer.getInstance().postFrameCallbackDelayed(this, 500)
    }
}
