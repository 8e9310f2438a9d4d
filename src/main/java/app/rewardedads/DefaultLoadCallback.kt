/*
 * Forwards load results for the fixed default ad unit to the manager's handlers, always tagged
 * with DEFAULT_AD_UNIT_ID and PRICE_0.
 */
package app.rewardedads

import app.ads.FloorPrice
import ads.AdLoadedListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class DefaultLoadCallback(
    private val failureCallback: LoadFailureHandler,
    loader: DefaultAdUnitLoader,
    private val successCallback: AdLoadedListener,
) : RewardedAdLoadCallback() {

    /**
     * A failure makes LoadFailureHandler try the next ad unit in the manager's list.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        failureCallback.invoke(loadAdError, DEFAULT_AD_UNIT_ID, FloorPrice.PRICE_0)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        successCallback.invoke(ad, DEFAULT_AD_UNIT_ID, FloorPrice.PRICE_0)
    }
}
