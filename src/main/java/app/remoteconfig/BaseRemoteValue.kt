/*
 * Resolves one string setting by precedence: the constructor's overrideValue first, then a debug
 * preference under debugKey, then the remote config value, then defaultValue. A non-empty remote
 * value may also be logged to analytics in the background.
 */
package app.remoteconfig

import android.content.SharedPreferences
import android.util.Log
import app.store2.TrackingStore
import appconfig.isRelease
import buildconfig.BuildConfigType
import kotlinx.coroutines.launch
import provider.RemoteConfigProvider

abstract class BaseRemoteValue @JvmOverloads constructor(
    val provider: RemoteConfigProvider,
    val preferences: SharedPreferences,
    val remoteKey: String,
    val values: List<String>,
    val defaultValue: String,
    val overrideValue: String? = null,
    val analytics: TrackingStore?,
) {
    val buildConfigType = BuildConfigType.RELEASE
    /**
     * For example, a remoteKey of "home_layout" gives the preference key
     * "debug_remote_value_home_layout".
     */
    val debugKey = "debug_remote_value_$remoteKey"

    fun resolveValue(): String {
        overrideValue?.let { return it }

        // 1. Debug override (skipped in release builds)
        if (!buildConfigType.isRelease()) {
            preferences.getString(debugKey, null)?.let { return it }
        }

        // 2. Firebase Remote Config
        val firebaseValue = provider.remoteConfig.getString(remoteKey)!!.takeIf { it.isNotEmpty() }
        Log.d(TAG, "RemoteConfig: key=$remoteKey, firebaseValue=$firebaseValue, default=$defaultValue")

        // Track the remote config value for keys that are tracked
        firebaseValue?.let { value ->
            if (value != "default" && analytics != null
                && CacheStore.trackedKeys.contains(remoteKey)) {
                // The logging is launched without waiting, so resolveValue returns before it
                // finishes. A remote value of "default" is still returned but is never logged.
                analytics.scope.launch(analytics.dispatcher) {
                    analytics.logRemoteConfigValue(remoteKey, value)
                }
            }
        }

        // 3. Default fallback
        return firebaseValue ?: defaultValue
    }

    companion object {
        private const val TAG = "BaseRemoteValue"
    }
}
