/*
 * Runs one of several jobs chosen by taskId, casting target and parameters to the types each job
 * needs. Job 0 compresses an image as BarcodeScanTask job 0 does, but into memory, and replies
 * with the compressed bytes instead of a file path, or with null on failure. Job 5 turns a
 * JSONException into a DetailedGetError for the PasskeyController callback. The remaining jobs
 * forward parameters to a single callback or method.
 */
package app.channel.tasks

import android.content.Context
import app.audio.AudioEventDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import config.LogConfig
import create.CreateController
import detailed.DetailedGetError
import errors.ConfigurationError
import errors.CreateError
import errors.GetError
import exif.ExifReader
import formats.FormatRegistry
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kinds.ErrorKind
import operations.MethodCallOperation
import org.json.JSONException
import passkey.PasskeyController
import app.callbacks.DecoderStats
import register.RegisterController
import sqlite.SqlDatabase
import utils.FileUtils
import utils.LogUtils

/**
 * Runs the work selected by [taskId] on [target] with [parameters].
 */
class ImageCompressTask(val taskId: Int, val target: Any?, val parameters: Any?) :
    Runnable {
    override fun run() {
        // Ids outside 0 to 6 fall to else, which reports to the RegisterController callback: a
        // null parameters becomes a ConfigurationError with a fixed message, and anything else
        // must be a CreateError.
        when (taskId) {
            0 -> {
                val methodCallReply = target as MethodCallReply
                val context = parameters as Context
                // The positional arguments are source path, minimum width, minimum height,
                // quality, rotation, autoRotate, format index, keepExif, inSampleSize and retry
                // count, with no target path.
                val arguments = methodCallReply.call.arguments as List<*>
                val path = arguments[0] as String
                val originalMinWidth = arguments[1] as Int
                val originalMinHeight = arguments[2] as Int
                val quality = arguments[3] as Int
                val rotation = arguments[4] as Int
                val autoRotate = arguments[5] as Boolean
                val formatIndex = arguments[6] as Int
                val keepExif = arguments[7] as Boolean
                val inSampleSize = arguments[8] as Int
                val numberOfRetries = arguments[9] as Int
                val format = FormatRegistry.formats.get(formatIndex)
                // The format is checked before EXIF is read, so an unsupported index replies null
                // without touching the file.
                if (format == null) {
                    LogUtils.log("No support format.")
                    methodCallReply.reply(null)
                } else {
                    var exifRotation = 0
                    if (autoRotate) {
                        // The whole file is read into memory only when autoRotate is set; a read or
                        // EXIF parse failure is ignored and leaves the rotation at 0.
                        try {
                            val imageBytes = FileUtils.readBytes(File(path))
                            val exif = ExifReader(ByteArrayInputStream(imageBytes))
                            exifRotation = exif.rotationDegrees()
                        } catch (e: Exception) {
                        }
                    }
                    var targetWidth = originalMinWidth
                    var targetHeight = originalMinHeight
                    // A quarter-turn rotation swaps the target width and height.
                    if (exifRotation == 90 || exifRotation == 270) {
                        targetWidth = originalMinHeight
                        targetHeight = originalMinWidth
                    }
                    // Rotations add without wrapping: a requested 180 plus EXIF 270 gives 450, and
                    // with EXIF 90 a 1000 by 600 minimum is sent as 600 by 1000.
                    val targetRotation = rotation + exifRotation
                    // The whole compressed image is held in memory and replied as one byte array;
                    // closing a ByteArrayOutputStream has no effect.
                    val baos = ByteArrayOutputStream()
                    try {
                        format.compress(
                            context,
                            path,
                            baos,
                            targetWidth,
                            targetHeight,
                            quality,
                            targetRotation,
                            keepExif,
                            inSampleSize,
                            numberOfRetries
                        )
                        methodCallReply.reply(baos.toByteArray())
                    } catch (t: Exception) {
                        if (LogConfig.showLog) {
                            t.printStackTrace()
                        }
                        methodCallReply.reply(null)
                    } finally {
                        baos.close()
                    }
                }
            }
            1 -> {
                val dispatcher = target as AudioEventDispatcher
                val counters = parameters as DecoderStats
                // The empty block only acquires the counters' monitor.
                synchronized(counters) {}
                dispatcher.listener.player.analyticsCollector.onAudioStats(counters)
            }
            2 -> (target as SqlDatabase).query(parameters as MethodCallOperation)
            3 -> (target as CreateController).callback().onError(parameters as CreateError)
            4 -> (target as PasskeyController).callback.onError(parameters as GetError)
            5 -> {
                val e = parameters as JSONException
                val message = e.message
                var error: GetError
                // A null or empty message becomes Unknown error; both cases use ErrorKind(0), so a
                // JSONException with message bad key reports DetailedGetError(ErrorKind(0), bad
                // key).
                if (message != null && message.length > 0) {
                    error = DetailedGetError(ErrorKind(0), message)
                    (target as PasskeyController).callback.onError(error)
                } else {
                    error = DetailedGetError(ErrorKind(0), "Unknown error")
                    (target as PasskeyController).callback.onError(error)
                }
            }
            6 -> FlutterFirebaseMessagingPlugin.j(
                target as FlutterFirebaseMessagingPlugin,
                parameters as TaskCompletionSource<*>
            )
            else -> (target as RegisterController).callback().onError(
                if (parameters == null) ConfigurationError("Unexpected configuration error") else parameters as CreateError
            )
        }
    }
}
