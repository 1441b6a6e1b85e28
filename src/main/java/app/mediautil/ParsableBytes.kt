/*
 * A read cursor over a byte array; each read returns bytes from position and moves past them.
 */
package app.mediautil

/**
 * Bytes read from [position] on.
 */
class ParsableBytes(val data: ByteArray) {
    var position = 0

    fun bytesLeft() = data.size - position

    fun readUnsignedByte() = data[position++].toInt() and 0xFF

    /**
     * Throws if count runs past the end, and then position stays where it was.
     */
    fun readBytes(count: Int): ByteArray = data.copyOfRange(position, position + count).also { position += count }
}
