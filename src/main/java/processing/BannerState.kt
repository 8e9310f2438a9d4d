package processing

import android.net.Uri

/**
 * What a running-job banner shows: the job's [type], its photo or result ([outputUri]), a [status]
 * line, its [progress] (0 to 1) while it runs, and whether it ended well or failed.
 */
data class BannerState(
    val outputUri: Uri?,
    val type: ProcessingType,
    val hasError: Boolean,
    val hasSuccess: Boolean,
    val status: String?,
    val progress: Float,
)
