/*
 * Walks one transformation request through its steps: it reports loading, decodes the first image,
 * copies every input image into cache files, waits out the timeout and reports completion with
 * those files. StartLoading and Complete go through onTransformationResult, InputImagePrepared
 * through emitEvent, always in that order.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import app.contrast.save.Complete
import app.contrast.save.StartLoading
import app.loader.TransformationRequest
import kotlinx.coroutines.delay
import logging.LoggerHolder

class PrepareMediaCoroutine(private val eventSink: TransformationManager, private val transformationId: String, private val timeoutSeconds: Long, private val mediaRequest: TransformationRequest, private val requestId: String) {
    suspend fun run() {
        val inputImageUri = mediaRequest.image1Uri
        val context = eventSink.context
        val contentResolver = context.contentResolver
        // Seconds become milliseconds, so 5 becomes 5000; the same value goes to StartLoading as
        // an Int and is later waited out.
        val duration = timeoutSeconds * 1000L
        eventSink.onTransformationResult(transformationId, StartLoading(duration.toInt(), null, null, null))
        val bitmap = try {
            contentResolver.openInputStream(inputImageUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            LoggerHolder.logger.wtf()
            null
        } ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        eventSink.emitEvent(InputImagePrepared(bitmap, transformationId))
        val uris = mutableListOf(inputImageUri)
        mediaRequest.image2Uri?.let(uris::add)
        uris.addAll(mediaRequest.extraImageUris)
        val files = uris.map {
            var file: File? = null
            file = try {
                val f = java.io.File.createTempFile("mock_", ".jpg", context.cacheDir)
                // A null stream skips the copy, but the new empty file is still kept in the list.
                contentResolver.openInputStream(it)?.use { ins ->
                    java.io.FileOutputStream(f).use { out ->
                        ins.copyTo(out)
                    }
                }
                f
            } catch (e: Exception) {
                LoggerHolder.logger.wtf()
                null
            }
            file
        }.filterNotNull()
        // If every copy failed, the method returns without sending Complete.
        val cachedFile = files.firstOrNull() ?: return

        delay(duration)
        eventSink.onTransformationResult(transformationId, Complete(mediaRequest.serviceType.id, transformationId, cachedFile, null, cachedFile, files, null, requestId))
    }
}
