package ads

import android.app.Activity
import app.ads.FloorPrice
import app.rewardedads.LoadFailureHandler

/** Told the ad unit and floor price of each load request, before it starts. */
typealias AdRequestListener = (adUnit: String, floorPrice: FloorPrice) -> Unit

/** Told the loaded ad, with the ad unit and floor price that served it. */
typealias AdLoadedListener = (ad: Any, adUnit: String, floorPrice: FloorPrice) -> Unit

/** One rewarded ad unit of a manager's fallback chain. */
internal interface AdSource {
    fun load(activity: Activity, onRequestLoad: AdRequestListener, onAdFailedToLoad: LoadFailureHandler, onAdLoaded: AdLoadedListener)
}

/** One interstitial ad unit of a manager's fallback chain. */
interface AdLoader {
    fun load(activity: Activity, onRequestLoad: AdRequestListener, onAdFailedToLoad: AdLoadErrorHandler, onAdLoaded: AdLoadedListener)
}
