package app.usage

import android.content.SharedPreferences
import app.prefs.IntPreference
import app.zenrono.ImageUtils
import java.util.Calendar

/**
 * A count of the day: [preference] holds it (an Int under its key) and [lastUsageKey] the time of the
 * last use. [initialize] starts a new day at 0, as app.avatars.jobs.AvatarSuspendWorker (kind 10) calls
 * it before it reads the count.
 */
class UsageCounter(val preference: IntPreference, private val lastUsageKey: String) {

    fun initialize() {
        val prefs: SharedPreferences = preference.prefs
        val last = prefs.getLong(lastUsageKey, 0L)
        val sameDay = last != 0L && ImageUtils.isSameDay(
            Calendar.getInstance().apply { timeInMillis = last },
            Calendar.getInstance(),
        )
        if (!sameDay) prefs.edit().putInt(preference.key, 0).apply()
    }
}
