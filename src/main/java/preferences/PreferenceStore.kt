package preferences

import android.content.SharedPreferences
import featureflags.FeatureFlag

/**
 * One SharedPreferences file of the app; [kind] tells the stores built on the same file apart.
 */
class PreferenceStore(val sharedPreferences: SharedPreferences, val kind: Int = 0) {
    val preferences: SharedPreferences
        get() = sharedPreferences

    /** The stored value of a developer flag, or null when it was never set. */
    fun getFlag(flag: FeatureFlag): Boolean? =
        if (sharedPreferences.contains(flag.name)) sharedPreferences.getBoolean(flag.name, false) else null
}
