/*
 * Forwards a rewarded-ad load result to the manager's handlers, tagged with the ad unit and floor
 * price of the AdUnitLoader that started it.
 */
package app.rewardedads

import ads.AdLoadedListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoadCallback(
    private val failureCallback: LoadFailureHandler,
    private val config: AdUnitLoader,
    private val successCallback: AdLoadedListener,
) : RewardedAdLoadCallback() {

    /**
     * Failure moves the manager on to the next ad unit in its list.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        failureCallback.invoke(loadAdError, config.adUnit, config.floorPrice)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        successCallback.invoke(ad, config.adUnit, config.floorPrice)
    }
}
