// The members the developer options call on the app's classes, under the names they use.
package app.devoptions

import app.avatars.jobs.MainRepository
import app.remoteconfig.BaseRemoteValue
import devconfig.DevConfigStore
import devconfig.PreferenceStore
import devflags.RemoteKey
import ay.getMockNetworkDuration

/** The value the app uses for this remote key now (the remote value, else its default). */
fun BaseRemoteValue.getPrefsKeysValue(): String = resolveValue()

/** SharedPreferences reads its file on first use: nothing is left to load. */
fun PreferenceStore.ensureLoaded() {}

/** The stored text value of [key], or null when none was set. */
fun PreferenceStore.getString(key: RemoteKey): String? = preferences.getString(DevConfigStore.prefKey(key.name), null)

/** The seconds a mocked transformation takes. */
fun PreferenceStore.getMockNetworkDurationSeconds(): Int = getMockNetworkDuration()

/**
 * Drops the stored home content (sections, themes, presets) and the record of the last fetch, so
 * the next fetch writes whatever it gets.
 */
suspend fun MainRepository.clearData() {
    presetThemeDao.clearActivePresetThemesAndPresets()
    mainDataPreferences.a.edit()
        .remove("main_data_last_updated_timestamp")
        .remove("main_data_last_used_url_variant")
        .apply()
}
