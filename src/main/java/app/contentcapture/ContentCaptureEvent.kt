/*
 * Immutable record of one capture event: id, timestamp, type, optional holder.
 */
package app.contentcapture

import app.wrapper.ValueHolder

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType,
    val structureCompat: ValueHolder?
)
