package app.geoerror

/**
 * Location errors; the name is the code Dart gets, [description] its message.
 */
enum class ErrorCode(private val text: String) {
    errorWhileAcquiringPosition("An unexpected error occurred while trying to acquire the device's position.");

    fun description(): String? = text
}
