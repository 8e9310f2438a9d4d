/*
 * Wraps a MixpanelStore built only when first needed from the given context, config, preferences,
 * scope and dispatcher, and forwards remote-config values to it as prefixed super properties.
 */
package app.store2

import android.content.Context
import android.content.SharedPreferences
import config.MixpanelConfig as EventFilter
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher as v_2
import kotlinx.coroutines.CoroutineScope as z_2

class TrackingStore(
    private val context: Context,
    val scope: z_2,
    val dispatcher: v_2,
    private val preferences: SharedPreferences,
    private val mixpanelConfig: EventFilter
) {
    /**
     * lazy initializes synchronized by default, so concurrent first calls still create a single
     * MixpanelStore.
     */
    private val implementationLazy = lazy {
        MixpanelStore(context, mixpanelConfig, preferences, scope, dispatcher)
    }

    private val contextMap = Collections.synchronizedSet(LinkedHashSet<Any>())

    /** Records a fetched remote value as a property of every later analytics event. */
    fun logRemoteConfigValue(key: String, value: String) {
        // Example: key "theme" with value "dark" registers "remote_config_theme" = "dark".
        implementationLazy.value.registerSuperProperty("remote_config_$key", value)
    }
}
