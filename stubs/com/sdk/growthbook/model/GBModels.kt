// Stand-in for the GrowthBook SDK's models (see com.sdk.growthbook.GrowthBookSDK).
package com.sdk.growthbook.model

/** Where a feature's value came from. */
@Suppress("EnumEntryName")
enum class GBFeatureSource { unknownFeature, defaultValue, force, experiment, override }

/** A feature's value as the SDK resolved it. */
class GBFeatureResult(val value: Any?, val source: GBFeatureSource) {
    val on: Boolean get() = value != null && value != false && value != 0 && value != ""
    val off: Boolean get() = !on
}

/** An experiment a user was put in. */
class GBExperiment(val key: String)

/** Which variation of an experiment a user got. */
class GBExperimentResult(val inExperiment: Boolean, val variationId: Int, val value: Any?)
