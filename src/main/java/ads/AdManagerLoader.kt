/*
 * Loads one Ad Manager interstitial for a single ad unit at a single floor price. It first reports
 * the request through onRequestLoad, then starts the SDK load with a 30-second HTTP timeout and
 * routes the result through an AdManagerLoadCallback that carries this loader's unit and floor.
 */
package ads

import android.app.Activity
import app.ads.FloorPrice
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import ads.AdRequestListener
import ads.AdLoadedListener

class AdManagerLoader(
    val adUnit: String,
    val floorPrice: FloorPrice
) : AdLoader {

    override fun load(
        activity: Activity,
        onRequestLoad: AdRequestListener,
        onAdFailedToLoad: AdLoadErrorHandler,
        onAdLoaded: AdLoadedListener
    ) {
        // This runs before the SDK load is started, so the request report always comes ahead of
        // that request's success or failure callback.
        onRequestLoad.invoke(adUnit, floorPrice)

        val request = AdManagerAdRequest.Builder()
            .setHttpTimeoutMillis(30000)
            .build()

        AdManagerInterstitialAd.load(
            activity,
            adUnit,
            request,
            AdManagerLoadCallback(
                onFailed = onAdFailedToLoad,
                loadParams = this,
                onLoaded = onAdLoaded
            )
        )
    }
}
