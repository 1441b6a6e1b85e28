package app.scanner

import scanning.BarcodeScanResult

/**
 * The scanner's side of the camera.
 */
object ScannerHandler {
    /** Gets the one preview frame it asked the camera for. */
    fun interface FrameReceiver {
        fun onFrame(frame: BarcodeScanResult.Frame)
    }
}
