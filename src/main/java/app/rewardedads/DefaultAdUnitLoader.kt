/*
 * Loads a rewarded ad from the fixed DEFAULT_AD_UNIT_ID at floor PRICE_0, the first entry in the
 * manager's adUnits list, using a plain AdRequest with a 30-second timeout.
 */
package app.rewardedads

import ads.AdSource
import android.app.Activity
import app.ads.FloorPrice
import ads.AdRequestListener
import ads.AdLoadedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

internal const val DEFAULT_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

// Fixed AdMob ad unit, the first source tried
internal class DefaultAdUnitLoader : AdSource {
    override fun load(
        activity: Activity,
        onRequestLoad: AdRequestListener,
        onAdFailedToLoad: LoadFailureHandler,
        onAdLoaded: AdLoadedListener
    ) {
        onRequestLoad.invoke(DEFAULT_AD_UNIT_ID, FloorPrice.PRICE_0)

        val request = AdRequest.Builder()
            .setHttpTimeoutMillis(30000)
            .build()

        // DefaultLoadCallback reports results with the same fixed unit and floor as the request
        // event above.
        RewardedAd.load(activity, DEFAULT_AD_UNIT_ID, request, DefaultLoadCallback(onAdFailedToLoad, this, onAdLoaded))
    }
}
