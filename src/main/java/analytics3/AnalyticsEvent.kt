/*
 * Holds an analytics event: a name, an optional data map and an optional epoch-millisecond
 * timestamp, with a text form for logging and equality over all three fields.
 */
package analytics3

import events.ComposableFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnalyticsEvent(
    val eventName: String,
    val data: Map<String, Any?>? = null,
    val timestamp: Long? = null
) : ComposableFunction {
    override fun toString(): String {
        // When timestamp is null, fd stays null and the output starts with "null: ".
        val fd = if (timestamp != null) {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
        } else null
        return "$fd: ${describe()}"
    }

    /**
     * For example, eventName "open" with data {a=1} gives "open {a=1}", and with null data it
     * gives just "open".
     */
    fun describe(): String = "$eventName${if (data == null) "" else " $data"}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false

        if (eventName != other.eventName) return false
        if (data != other.data) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * This combines the same three fields that equals compares, so events that are equal get the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }
}
