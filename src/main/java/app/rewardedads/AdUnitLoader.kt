/*
 * Loads a rewarded ad from one configured ad unit, reporting the request first and passing the
 * result to RewardedLoadCallback, which tags it with this unit and floor price.
 */
package app.rewardedads

import ads.AdSource
import android.app.Activity
import app.ads.FloorPrice
import ads.AdRequestListener
import ads.AdLoadedListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

internal class AdUnitLoader(
    val adUnit: String,
    val floorPrice: FloorPrice,
) : AdSource {
    override fun load(
        activity: Activity,
        onRequestLoad: AdRequestListener,
        onAdFailedToLoad: LoadFailureHandler,
        onAdLoaded: AdLoadedListener
    ) {
        // Reported before the load starts, so the manager is already LOADING when any callback
        // arrives.
        onRequestLoad.invoke(adUnit, floorPrice)
        val request = AdManagerAdRequest.Builder()
            .setHttpTimeoutMillis(30000)
            .build()

        RewardedAd.load(activity, adUnit, request, RewardedLoadCallback(onAdFailedToLoad, this, onAdLoaded))
    }
}
