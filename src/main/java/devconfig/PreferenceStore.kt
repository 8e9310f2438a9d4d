package devconfig

import android.content.SharedPreferences
import devflags.FeatureFlag

/**
 * The developer options' stored values in the app's SharedPreferences, each under
 * "DEV_CONFIG_" + its name; [kind] says which group of values the holder serves.
 */
class PreferenceStore(@JvmField val preferences: SharedPreferences, @JvmField val kind: Int) {

    /** The stored switch, or null when it was never set. */
    fun isEnabled(flag: FeatureFlag): Boolean? {
        val key = DevConfigStore.prefKey(flag.name)
        return if (preferences.contains(key)) preferences.getBoolean(key, flag.defaultValue) else null
    }

    fun isOn(flag: FeatureFlag): Boolean? = isEnabled(flag)

    /** The stored switch, or null when it was never set (the integrity interceptor's name). */
    fun readFlag(flag: FeatureFlag): Boolean? = isEnabled(flag)

    /** The content JSON address the "Mock Main JSON" switch loads from. */
    fun getMockMainJsonUrl(): String = preferences.getString(DevConfigStore.MOCK_MAIN_JSON_URL, "") ?: ""

    fun getMockJsonUrl(): String = getMockMainJsonUrl()

    /** The stored override of [flag], or null (home's tools read overrides[flag]). */
    operator fun get(flag: FeatureFlag): Boolean? = isEnabled(flag)

    /** The stored text value of [key] (a developer option), or null when none was set. */
    fun getValue(key: devflags.RemoteKey): String? = preferences.getString(DevConfigStore.prefKey(key.name), null)
}

object DevConfigStore {
    const val MOCK_MAIN_JSON_URL = "DEV_CONFIG_MOCK_MAIN_JSON_URL"

    @JvmStatic
    fun prefKey(name: String): String = "DEV_CONFIG_$name"
}
