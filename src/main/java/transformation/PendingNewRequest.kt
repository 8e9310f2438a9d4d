/*
 * Holds a transformation request waiting to start, its output kind, and an optional saved id.
 */
package transformation

import app.loader.TransformationRequest

data class PendingNewRequest(
    val request: TransformationRequest,
    val isOutputVideo: Boolean,
    val savedId: Long?,
)
