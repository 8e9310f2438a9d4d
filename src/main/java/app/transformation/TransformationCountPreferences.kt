package app.transformation

import android.content.SharedPreferences

/**
 * How many transformations a feature has completed on this device.
 */
class TransformationCountPreferences(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    val transformationCount: Int
        get() = preferences.getInt(key, 0)

    fun incrementTransformationCount() {
        preferences.edit().putInt(key, transformationCount + 1).apply()
    }
}
