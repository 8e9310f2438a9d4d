package app.render

import android.content.SharedPreferences

/** The preferences in which the enhance flow counts enhances and the day's free uses. */
class FreeLimitPrefs(val prefs: SharedPreferences) {
    val preferences: SharedPreferences get() = prefs
}
