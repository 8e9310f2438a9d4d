/*
 * Groups a running transformation's id, its uploader, its output kind and the job that drives it.
 */
package transformation

import kotlinx.coroutines.Job
import app.contrast.save.TransformationUploader

data class ActiveTransformation(
    val transformationId: String,
    val repository: TransformationUploader,
    val isOutputVideo: Boolean,
    val job: Job,
)
