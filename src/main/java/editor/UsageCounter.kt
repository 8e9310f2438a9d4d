package editor

import android.content.SharedPreferences

/** How many free transformations the user has run, kept in [preferences] under [key]. */
class UsageCounter(private val preferences: SharedPreferences, private val key: String) {
    fun count(): Int = preferences.getInt(key, 0)
}
