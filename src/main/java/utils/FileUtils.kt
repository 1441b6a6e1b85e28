package utils

import java.io.File

object FileUtils {
    /** The whole file; throws IOException when it cannot be read. */
    fun readBytes(file: File): ByteArray = file.readBytes()
}
