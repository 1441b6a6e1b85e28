package app.geoerror

/**
 * Receives the error that ended a location request.
 */
interface ErrorCallback {
    fun onError(error: ErrorCode)
}
