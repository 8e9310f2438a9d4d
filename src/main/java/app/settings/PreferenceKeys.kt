package app.settings

import androidx.datastore.preferences.core.stringPreferencesKey

/** The settings' preference keys that DispatchingCollector kind 7 reads: the chosen language (the name LocalizedStrings keeps it under). */
object PreferenceKeys {
    @JvmField
    val LANGUAGE_CODE = stringPreferencesKey("selected_language_code")
}
