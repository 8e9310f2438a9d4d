/*
 * Holds a day's event quantity, and its lazy count reads as that quantity only if dateTime falls
 * on today, otherwise 0.
 */
package app.events

import java.time.ZonedDateTime

data class EventLimit(
    val dateTime: ZonedDateTime,
    val quantity: Int
) {
    val count: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) {
        if (dateTime.toLocalDate().atStartOfDay() !=
            ZonedDateTime
                .now()
                .toLocalDate().atStartOfDay()
        ) 0 else quantity
    }
    val startOfDay: Any? by count
}
