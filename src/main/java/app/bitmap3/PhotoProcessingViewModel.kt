package app.bitmap3

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.content.model.ServiceType
import app.transform.TransformationManager
import content.ContentDetails
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * A photo's processing, written from SuspendLambdaCase kinds 0 and 1 (no other file names it): kind 1 waits for the
 * item's details ([itemDeferred]), queues the photo's transformation in [processingMode] with [repository] from its
 * [arguments], and starts kind 0, which follows that task's events; [processingJob] is that run (a new request
 * cancels the last), [originalImage] the photo before processing once there is one (then the request is a
 * regeneration).
 */
class PhotoProcessingViewModel(
    val repository: TransformationManager,
    val arguments: PhotoProcessingArguments,
    val itemDeferred: Deferred<ContentDetails?>,
    val processingMode: ServiceType,
) : ViewModel() {
    var originalImage: Bitmap? = null

    var processingJob: Job? = null
}
