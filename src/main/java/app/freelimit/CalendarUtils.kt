package app.freelimit

import java.util.Calendar

object CalendarUtils {
    /** Whether [first] and [second] fall on the same calendar day (year and day of the year). */
    @JvmStatic
    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}
