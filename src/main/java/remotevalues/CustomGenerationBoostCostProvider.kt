package remotevalues

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Boosts that a generation from a typed prompt costs (remote value
 * "custom_generation_boost_cost"; 0 or -1 when it is not set).
 */
class CustomGenerationBoostCostProvider(val remoteConfig: FirebaseRemoteConfig) {
    val rawCost: Long
        get() = remoteConfig.getLong(KEY)

    /** The cost, at least one boost. */
    fun provideCost(): Int = rawCost.toInt().coerceAtLeast(1)

    /** [provideCost] under the name home's custom create (actions.PresetAction kinds 5 and 6) reads it. */
    fun value(): Int = provideCost()

    companion object {
        const val KEY = "custom_generation_boost_cost"
    }
}
