// Stand-in for the media library's cue encoder (O1.b_2): duration, count, then each cue's text.
package O1

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

object b_2 {
    @JvmStatic
    fun a(durationUs: Long, cues: List<*>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeLong(durationUs)
            out.writeInt(cues.size)
            cues.forEach { out.writeUTF(it.toString()) }
        }
        return bytes.toByteArray()
    }
}
