package time

import java.util.Calendar

/** Both calendars fall on the same day of the same year (each read in its own time zone). */
fun isSameDay(first: Calendar, second: Calendar): Boolean =
    first[Calendar.YEAR] == second[Calendar.YEAR] && first[Calendar.DAY_OF_YEAR] == second[Calendar.DAY_OF_YEAR]
