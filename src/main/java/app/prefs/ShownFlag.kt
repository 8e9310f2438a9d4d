package app.prefs

import android.content.SharedPreferences

/** A once-only hint's stored flag: shown or not yet, under [key]. */
class ShownFlag(private val preferences: SharedPreferences, private val key: String) {
    fun isShown(): Boolean = preferences.getBoolean(key, false)

    /** Whether it was shown (the AI avatars' home reads it so). */
    fun read(): Boolean = isShown()

    fun markShown() = preferences.edit().putBoolean(key, true).apply()
}
