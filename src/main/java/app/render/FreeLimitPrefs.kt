package app.render

import android.content.SharedPreferences

/** The preferences in which the enhance flow counts enhances and the day's free uses. */
class FreeLimitPrefs(val prefs: SharedPreferences) {
    val preferences: SharedPreferences get() = prefs

    /** When the last free enhance was used (FREE_ENHANCE_USED_TIME_MS_KEY), or null when never. */
    fun getLastEnhanceTime(): Long? = prefs.getLong("FREE_ENHANCE_USED_TIME_MS_KEY", 0L).takeIf { it != 0L }

    /** The user's stored gender ("GENDER", as gender.UserGenderProvider keeps it), its id null when none was chosen. */
    fun readGender(): gender.GenderState = gender.GenderState(prefs.getString("GENDER", null))
}
