// Stand-in for the GrowthBook SDK's OkHttp network dispatcher (see com.sdk.growthbook.GrowthBookSDK):
// the stand-in SDK fetches nothing, so it only marks which dispatcher was chosen.
package com.sdk.growthbook.network

/** What the SDK fetches its features through. */
interface NetworkDispatcher

class GBNetworkDispatcherOkHttp : NetworkDispatcher
