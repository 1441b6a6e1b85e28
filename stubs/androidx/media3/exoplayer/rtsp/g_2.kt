// Stand-in for the RTSP message channel (androidx.media3.exoplayer.rtsp.g_2) and its sender e_2 writing to stream a.
package androidx.media3.exoplayer.rtsp

import java.io.OutputStream

object g_2 {
    class e_2(@JvmField val a: OutputStream)
}
