package examples

import android.content.SharedPreferences

/** Whether the photo examples are still due: they show once, before the first AI avatars photo is picked. */
class PhotoExamplesPreferences(private val preferences: SharedPreferences) {
    fun shouldShow(): Boolean = !preferences.getBoolean(KEY, false)

    fun markShown() = preferences.edit().putBoolean(KEY, true).apply()

    private companion object {
        const val KEY = "PHOTO_EXAMPLES_SHOWN"
    }
}
