package app.store2

import android.content.Context
import android.content.SharedPreferences
import config.MixpanelConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The properties sent along with every analytics event ("super properties"), kept in the given
 * preferences under "super_property_" + name.
 */
class MixpanelStore(
    private val context: Context,
    private val config: MixpanelConfig,
    private val preferences: SharedPreferences,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    fun registerSuperProperty(name: String, value: String) {
        preferences.edit().putString(PREFIX + name, value).apply()
    }

    fun superProperties(): Map<String, String> =
        preferences.all.filterKeys { it.startsWith(PREFIX) }
            .map { (key, value) -> key.removePrefix(PREFIX) to value.toString() }.toMap()

    private companion object {
        const val PREFIX = "super_property_"
    }
}
