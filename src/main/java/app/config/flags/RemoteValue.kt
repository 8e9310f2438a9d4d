package app.config.flags

import android.content.SharedPreferences
import nordevex.NordeVexRemoteConfig
import app.util.BuildConfigType
import com.google.android.gms.internal.measurement.W1_2
import com.sdk.growthbook.model.GBString

/**
 * A Nordevex remote feature flag.
 * @param values The values that can be assigned to this feature flag
 * @param remoteKey The key used to fetch the feature flag from Nordevex
 */
abstract class RemoteValue(
    val values: List<String>, val remoteKey: String, val defaultValue: String
) {

    /**
     * Each remoteKey gets its own local override entry in defaultPreferences.
     */
    private val debugOverrideKey = "debug_remote_value_$remoteKey"

    /** The local override's preference key, as the debug options that set it name it. */
    val preferenceKey: String get() = debugOverrideKey

    /** The remote key, as the dev settings' lookup (ActionHandler kind 14) names it. */
    val key: String get() = remoteKey

    /**
     * These three must be assigned before getRemoteValue is called. Otherwise access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var nordeVexConfig: NordeVexRemoteConfig
    internal lateinit var defaultPreferences: SharedPreferences
    internal lateinit var buildConfigType: BuildConfigType

    /** Get the remote feature flag */
    fun getRemoteValue(): String {
        // The local override is read only when W1_2.A(buildConfigType) is false. If an override is
        // set, it wins over NordeVex.
        val debugOverride = if (!W1_2.A(buildConfigType)) defaultPreferences.getString(debugOverrideKey, null) else null
        if (debugOverride != null) return debugOverride

        val featureValue =
            (nordeVexConfig.nordeVex?.feature(remoteKey)?.gbValue as? GBString)?.value
        // A missing NordeVex instance, a missing feature, or a non-String value all yield
        // defaultValue.
        return featureValue as? String ?: defaultValue
    }

    /** The flag's remote value, under the name SwitchFunction0 kinds 26 to 28 read. */
    fun value(): String = getRemoteValue()
}
