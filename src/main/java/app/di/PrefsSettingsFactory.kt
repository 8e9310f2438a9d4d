/*
 * Creates a MivoViaDirections holding the given tag and boolean key, plus the application context
 * taken from the module's component.
 */
package app.di

import prefs.MivoViaDirections

class PrefsSettingsFactory(
    val module: SwitchingProvider,
) {

    fun createPrefsSetting(tag: String, booleanKey: String): MivoViaDirections {
        val context = module.component.appContext.self
        return MivoViaDirections().apply {
            prefsTag = tag
            prefsBooleanKey = booleanKey
            this.context = context
        }
    }
}
