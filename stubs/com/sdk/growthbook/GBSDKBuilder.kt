// Stand-in for the GrowthBook SDK's builder (see GrowthBookSDK): initialize() builds the SDK and
// reports the (empty) feature load as a success through the refresh handler.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.NetworkDispatcher
import com.sdk.growthbook.stickybucket.GBStickyBucketService
import com.sdk.growthbook.utils.GBError

class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val attributes: Map<String, Any>,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
    val networkDispatcher: NetworkDispatcher,
) {
    private var refreshHandler: ((Boolean, GBError?) -> Unit)? = null
    private var stickyBucketService: GBStickyBucketService? = null

    fun setRefreshHandler(refreshHandler: (Boolean, GBError?) -> Unit): GBSDKBuilder {
        this.refreshHandler = refreshHandler
        return this
    }

    fun setStickyBucketService(stickyBucketService: GBStickyBucketService): GBSDKBuilder {
        this.stickyBucketService = stickyBucketService
        return this
    }

    fun initialize(): GrowthBookSDK = GrowthBookSDK(attributes, refreshHandler).also { it.refreshCache() }
}
