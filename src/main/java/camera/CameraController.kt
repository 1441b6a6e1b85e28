package camera

import android.hardware.Camera

import app.scanner.ScannerHandler

import java.util.concurrent.Executors

import scanning.BarcodeScanResult

/**
 * The scanner's camera: [controller] holds the device, and calls on it run in order on [cameraThread].
 */
class CameraController {
    @JvmField
    val cameraThread = CameraThread()

    @JvmField
    val controller = CameraManager()

    /** Preview requests made while this is false are dropped. */
    @Volatile
    @JvmField
    var cameraOpen = false
}

/**
 * Runs the camera's calls one at a time, off the caller's thread.
 */
class CameraThread {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "CameraThread").apply { isDaemon = true } }

    fun enqueue(task: Runnable) {
        executor.execute(task)
    }
}

/**
 * The open device; frames can be asked for only while [previewing].
 */
class CameraManager {
    @JvmField
    var camera: Camera? = null

    @JvmField
    var previewing = false

    /** Degrees that turn the preview frames upright. */
    @JvmField
    var rotation = 0

    @JvmField
    val previewCallback = PreviewCallback(this)
}

/**
 * Hands the next preview frame to [receiver], once.
 */
class PreviewCallback(private val manager: CameraManager) : Camera.PreviewCallback {
    @JvmField
    var receiver: ScannerHandler.FrameReceiver? = null

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        val target = receiver ?: return
        receiver = null
        if (data != null) {
            val parameters = camera.parameters
            val size = parameters.previewSize
            val image = BarcodeScanResult.Image(data, size.width, size.height)
            target.onFrame(BarcodeScanResult.Frame(image, parameters.previewFormat, manager.rotation))
        }
    }
}
