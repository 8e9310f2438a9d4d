/*
 * Holds what is needed to resume a saved transformation: saved id, image, request id, service name
 * and output kind.
 */
package transformation

import android.net.Uri

data class PendingResumeRequest(
    val savedId: Long,
    val imageUri: Uri,
    val requestId: String,
    val serviceName: String,
    val isOutputVideo: Boolean,
)
