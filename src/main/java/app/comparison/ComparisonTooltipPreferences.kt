package app.comparison

import android.content.SharedPreferences

/**
 * Whether the before/after comparison tooltip was shown on a feature's result screen.
 */
class ComparisonTooltipPreferences(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    fun isShown(): Boolean = preferences.getBoolean(key, false)

    fun setShown() {
        preferences.edit().putBoolean(key, true).apply()
    }
}
