// Stand-in for the GrowthBook SDK (com.sdk.growthbook; not served by the registry): no feature server
// is reached, so a built SDK holds no features until setForcedFeatures gives some, and every other
// feature reads as absent (value null, source unknownFeature).
package com.sdk.growthbook

import com.sdk.growthbook.model.GBFeatureResult
import com.sdk.growthbook.model.GBFeatureSource
import java.util.concurrent.ConcurrentHashMap

class GrowthBookSDK internal constructor(
    val attributes: Map<String, Any>,
    private val refreshHandler: ((Boolean, com.sdk.growthbook.utils.GBError?) -> Unit)?,
) {
    private val forcedFeatures = ConcurrentHashMap<String, Any>()

    /** The feature's value: a forced one, else none. */
    fun feature(id: String): GBFeatureResult {
        val value = forcedFeatures[id]
        return GBFeatureResult(value, if (value != null) GBFeatureSource.override else GBFeatureSource.unknownFeature)
    }

    /** Sets values that win over any fetched ones. */
    fun setForcedFeatures(forcedFeatures: Map<String, Any>) {
        this.forcedFeatures.clear()
        this.forcedFeatures.putAll(forcedFeatures)
    }

    /** Fetches the features again: with no feature server there is nothing new, which counts as a success. */
    fun refreshCache() {
        refreshHandler?.invoke(true, null)
    }
}
