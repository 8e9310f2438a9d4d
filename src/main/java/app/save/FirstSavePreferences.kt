package app.save

import android.content.SharedPreferences

/**
 * Whether a feature's result was ever saved on this device (the first save skips the ad).
 */
class FirstSavePreferences(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    fun isFirstSave(): Boolean = !preferences.getBoolean(key, false)

    fun setSaved() {
        preferences.edit().putBoolean(key, true).apply()
    }
}
