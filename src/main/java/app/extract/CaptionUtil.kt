package app.extract

import app.mediautil.ParsableBytes

object CaptionUtil {
    /**
     * A caption track's output, given each sample's time (us) and bytes.
     */
    fun interface Output {
        fun sample(timeUs: Long, data: ByteArray)
    }

    /**
     * Reads the SEI messages and gives each registered user data payload (type 4) to every output
     * as a sample at [presentationTimeUs]. Type and size are coded as 0xFF bytes plus a last byte
     * that are summed; the last byte (stop bit) is not a message.
     */
    fun consume(presentationTimeUs: Long, sei: ParsableBytes?, outputs: Array<Output>) {
        if (sei == null) return
        fun readCoded(): Int {
            var value = 0
            do {
                val b = sei.readUnsignedByte()
                value += b
            } while (b == 0xFF)
            return value
        }
        while (sei.bytesLeft() > 1) {
            val type = readCoded()
            // A size that runs past the buffer is cut to what is left.
            val payload = sei.readBytes(minOf(readCoded(), sei.bytesLeft()))
            if (type == 4) outputs.forEach { it.sample(presentationTimeUs, payload) }
        }
    }
}
