package app.prefs

import android.content.SharedPreferences

/** One Int value in the preferences, under key. */
class PrefsIntEntry(val prefs: SharedPreferences, val key: String) {
    fun setUsage(value: Int, unused: Any?) {
        prefs.edit().putInt(key, value).apply()
    }
}
