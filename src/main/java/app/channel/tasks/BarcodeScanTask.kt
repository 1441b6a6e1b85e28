/*
 * Runs one of several unrelated jobs chosen by taskId, casting target and parameters to the types
 * that job expects, so a mismatched pairing throws ClassCastException out of run. Job 0 reads
 * compression settings from a Flutter method call and corrects size and rotation from the image's
 * EXIF data. It then writes the compressed image to a file and replies with its path, or with null
 * on failure. Job 2 packs a barcode scan result, and optionally a JPEG of the scanned frame, into
 * a zxing SCAN intent set as the result on captureManager.a. Job 1 hands Wi-Fi lock release to
 * ResultDispatchTask on a new thread, and the other jobs forward parameters to one call.
 */
package app.channel.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import androidx.fragment.app.O_2
import androidx.fragment.app.d_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.journeyapps.barcodescanner.a_2
import config.LogConfig
import app.credentials.CreateResponse
import app.credentials.CredentialCallback
import decoding.MetadataType
import errors.GetError
import exif.ExifReader
import formats.FormatRegistry
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import loader.TrackLoader
import media.ValueConsumer
import media.WifiLockController
import operations.MethodCallOperation
import player.PlaybackState
import save.SaveController
import scanning.BarcodeScanResult
import app.signin.SignInController
import sqlite.SqlDatabase
import utils.LogUtils

/**
 * Runs the work selected by [taskId] on [target] with [parameters].
 */
class BarcodeScanTask(val taskId: Int, val target: Any?, val parameters: Any?) :
    Runnable {
    override fun run() {
        // Any id outside 0 to 10, negative ones included, falls to the else branch, which passes a
        // CreateResponse to the SaveController callback.
        when (taskId) {
            0 -> {
                val methodCallReply = target as MethodCallReply
                val context = parameters as Context
                // The arguments are a positional list: source path, minimum width, minimum height,
                // quality, target path, rotation, autoRotate, format index, keepExif, inSampleSize
                // and retry count; a missing or wrongly typed entry throws here, before any reply
                // is sent.
                val arguments = methodCallReply.call.arguments as List<*>
                val path = arguments[0] as String
                val originalMinWidth = arguments[1] as Int
                val originalMinHeight = arguments[2] as Int
                val quality = arguments[3] as Int
                val targetPath = arguments[4] as String
                val rotation = arguments[5] as Int
                val autoRotate = arguments[6] as Boolean
                var exifRotation = 0
                // EXIF is read from the source path before the format is checked; any read or
                // parse error is swallowed and leaves exifRotation at 0.
                if (autoRotate) {
                    try {
                        val exif = ExifReader(File(path).absolutePath)
                        exifRotation = exif.rotationDegrees()
                    } catch (e: Exception) {
                    }
                }
                val formatIndex = arguments[7] as Int
                val keepExif = arguments[8] as Boolean
                val inSampleSize = arguments[9] as Int
                val numberOfRetries = arguments[10] as Int
                val format = FormatRegistry.formats.get(formatIndex)
                // An index with no registered format gets a null reply and no file is opened.
                if (format == null) {
                    LogUtils.log("No support format.")
                    methodCallReply.reply(null)
                } else {
                    // With a minimum of 1000 by 600 and EXIF rotation 90, the swap below makes the
                    // target 600 by 1000; with 0 or 180 the sizes stay as given.
                    var targetWidth = originalMinWidth
                    var targetHeight = originalMinHeight
                    // A quarter-turn rotation swaps the target width and height.
                    if (exifRotation == 90 || exifRotation == 270) {
                        targetWidth = originalMinHeight
                        targetHeight = originalMinWidth
                    }
                    // The rotations are added without reducing modulo 360: a requested 180 plus
                    // EXIF 270 gives 450, which is passed to compress as is.
                    val targetRotation = rotation + exifRotation
                    var os: OutputStream? = null
                    try {
                        val targetFile = File(targetPath)
                        // Opening the stream creates the file, or truncates an existing one,
                        // before compression starts.
                        os = FileOutputStream(targetFile)
                        format.compress(
                            context,
                            path,
                            os,
                            targetWidth,
                            targetHeight,
                            quality,
                            targetRotation,
                            keepExif,
                            inSampleSize,
                            numberOfRetries
                        )
                        // reply posts the path to the main thread; the stream is closed in finally
                        // only afterwards, and a failing close throws out of run after the reply
                        // was already queued.
                        methodCallReply.reply(targetPath)
                    } catch (t: Exception) {
                        // The error is swallowed either way; the stack trace is printed only when
                        // LogConfig.showLog is set.
                        if (LogConfig.showLog) {
                            t.printStackTrace()
                        }
                        methodCallReply.reply(null)
                    } finally {
                        os?.close()
                    }
                }
            }
            1 -> {
                // Release needs the holder and the shared flag; the flag is tested here and again
                // under the holder's lock by ResultDispatchTask 2, so a flag cleared in between
                // skips the release.
                val wifiLockManager = (target as WifiLockController).lockHolder
                val keepAwake = parameters as AtomicBoolean
                if (keepAwake.get()) {
                    Thread(ResultDispatchTask(2, wifiLockManager, keepAwake), "ExoPlayer:WifiLockManager").start()
                }
            }
            2 -> {
                val captureManager = (target as a_2.a).outer
                var imagePath: String? = null
                // The frame image is built only when captureManager.d is true; otherwise imagePath
                // stays null and the intent carries no image path.
                if (captureManager.d) {
                    val rawResult = parameters as BarcodeScanResult
                    val sourceData = rawResult.frame.image
                    val width = sourceData.width
                    val height = sourceData.height
                    val rect = Rect(0, 0, width, height)
                    val yuvImage = YuvImage(sourceData.data, rawResult.frame.imageFormat, width, height, null)
                    val baos = ByteArrayOutputStream()
                    // The raw frame is encoded to JPEG at quality 90 over the full frame rect,
                    // then decoded with inSampleSize 2, halving each side: a 1280 by 720 frame
                    // yields a 640 by 360 bitmap.
                    yuvImage.compressToJpeg(rect, 90, baos)
                    val bytes = baos.toByteArray()
                    val opts = BitmapFactory.Options()
                    opts.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                    val rotation = rawResult.frame.rotation
                    // A nonzero frame rotation is applied through a matrix; 90 turns that 640 by
                    // 360 bitmap into 360 by 640.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The bitmap is re-encoded at quality 100 into a new temp file with the
                        // barcodeimage prefix in captureManager.a's cache directory; an
                        // IOException is only logged, and the scan result is still delivered
                        // without an image path.
                        val file = File.createTempFile("barcodeimage", ".jpg", captureManager.a.cacheDir)
                        val fos = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w(
                            "a",
                            "Unable to create temporary file and store bitmap! $e"
                        )
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                val rawResult = parameters as BarcodeScanResult
                intent.putExtra("SCAN_RESULT", rawResult.result.text)
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.result.format.toString())
                val rawBytes = rawResult.result.rawBytes
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata: Map<MetadataType, Any>? = rawResult.result.metadata
                if (metadata != null) {
                    if (metadata.containsKey(MetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[MetadataType.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    // The orientation may be any Number and is truncated to Int; an orientation or
                    // error correction value of another type throws ClassCastException.
                    val orientation = metadata[MetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[MetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    val byteSegments: Iterable<ByteArray>? =
                        metadata[MetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Segments are numbered from 0, so two segments become
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                            i++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                captureManager.a.setResult(Activity.RESULT_OK, intent)
                captureManager.a()
            }
            3 -> (target as SqlDatabase).update(parameters as MethodCallOperation)
            4 -> {
                // The bare cast smart-casts target to d_2 for the call on the next line.
                target as d_2
                val addedFragment = parameters as O_2.c_2
                target.a(addedFragment)
            }
            5 -> {
                val loader = target as TrackLoader
                // The index resolved from the playback state and the loader's options, with 0 as
                // the last argument, is stored in pendingIndex.
                loader.pendingIndex.set(loader.resolveIndex(parameters as PlaybackState, loader.options, 0))
            }
            6 -> FirebaseMessaging.e(target as FirebaseMessaging, parameters as TaskCompletionSource<*>)
            7 -> (target as SignInController).callback.onError(parameters as GetError)
            // Unlike the neighbouring jobs, target here is the String argument and parameters is
            // the completion source, passed in that order.
            8 -> FlutterFirebaseCorePlugin.m(parameters as TaskCompletionSource<*>, target as String)
            9 -> (target as ValueConsumer).accept(parameters)
            // The ObjectRef is unwrapped, and its element, which may be null, is passed to onError
            // unchecked.
            10 -> (target as CredentialCallback<Any?, Any?>).onError((parameters as Ref.ObjectRef<*>).element)
            else -> (target as SaveController).callback().onResult(parameters as CreateResponse)
        }
    }
}
