/*
 * Event record with an int type, a nullable data payload and a mutable long timestamp.
 */
package session.event

import kotlinx.serialization.Serializable

@Serializable
data class SessionEvent(val type: Int,
                        val data: SessionEventData?,
                        var timestamp: Long) {
    companion object
}
