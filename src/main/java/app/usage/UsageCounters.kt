package app.usage

import android.content.SharedPreferences
import app.prefs.PrefsIntEntry
import java.util.Calendar

/**
 * Uses of a feature this week: the count under key, started again at 0 when a new week begins
 * (the week is kept under key + "_WEEK").
 */
class WeeklyUsageCounter(private val prefs: SharedPreferences, private val key: String) {
    val storage = PrefsIntEntry(prefs, key)

    fun initializeWeeklyStorage() {
        val calendar = Calendar.getInstance()
        val week = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.WEEK_OF_YEAR)}"
        if (prefs.getString(key + "_WEEK", null) != week) {
            prefs.edit().putString(key + "_WEEK", week).putInt(key, 0).apply()
        }
    }
}

/** All uses of a feature, in prefs. */
class TotalUsageCounter(val prefs: SharedPreferences)

/** The AI video generations of this week and of all time. */
class MivoViaUsageManager(val weeklyUsage: WeeklyUsageCounter, val totalUsage: TotalUsageCounter)
