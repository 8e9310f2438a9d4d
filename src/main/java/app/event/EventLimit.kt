/*
 * Holds a date-time and a quantity, and builds a summary string from them the first time it is
 * read.
 */
package app.event

import java.time.ZonedDateTime
import kotlin.LazyThreadSafetyMode

internal data class EventLimit(val dateTime: ZonedDateTime, val quantity: Int) {
    /**
     * Declared in the body, so equals and hashCode ignore it. NONE mode means no locking, and the
     * text has the form "(dateTime, quantity)".
     */
    val lazySummary = lazy(LazyThreadSafetyMode.NONE) { Pair(dateTime, quantity).toString() }
}
