package app.remoteconfig

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import provider.RemoteConfigProvider

/**
 * An on/off remote value ("true"/"false"), resolved as every remote value is (the paywall's
 * upgrade-variant and decline-screen switches).
 */
class BooleanRemoteValue(
    provider: RemoteConfigProvider,
    preferences: SharedPreferences,
    remoteKey: String,
    defaultValue: Boolean = false,
) : BaseRemoteValue(provider, preferences, remoteKey, listOf("true", "false"), defaultValue.toString(), null, null) {
    val key: String get() = remoteKey

    fun isEnabled(): Boolean = resolveValue().toBoolean()

    /** The value as a state, read when asked for. */
    val state: StateFlow<Boolean> get() = MutableStateFlow(isEnabled())
}
