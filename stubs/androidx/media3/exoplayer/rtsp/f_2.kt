// Stand-in for the RTSP client's posted step (androidx.media3.exoplayer.rtsp.f_2); b runs the step a.
package androidx.media3.exoplayer.rtsp

class f_2(@JvmField val a: Runnable) {
    companion object {
        @JvmStatic
        fun b(x: f_2) = x.a.run()
    }
}
