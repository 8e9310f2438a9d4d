package intro

import prefs.PreferenceStore

/** Whether the boosts introduction was shown to the user, kept in the boost preferences. */
class IntroducedPreferences(private val store: PreferenceStore) {
    fun isShown(): Boolean = store.preferences.getBoolean(KEY_SHOWN, false)

    fun markShown() {
        store.preferences.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    private companion object {
        const val KEY_SHOWN = "BOOST_INTRODUCED_SHOWN"
    }
}
