/*
 * Loads a standard interstitial from one fixed ad unit tagged FloorPrice.PRICE_0. It reports the
 * request, builds an AdRequest with a 30-second HTTP timeout and hands the outcome to an
 * InterstitialLoadCallback.
 */
package ads

import android.app.Activity
import app.ads.FloorPrice
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.AdRequestListener
import ads.AdLoadedListener

class InterstitialLoader : AdLoader {

    override fun load(
        activity: Activity,
        onRequestLoad: AdRequestListener,
        onAdFailedToLoad: AdLoadErrorHandler,
        onAdLoaded: AdLoadedListener
    ) {
        onRequestLoad.invoke("ca-app-pub-0000000000000000/0000000000", FloorPrice.PRICE_0)

        // 30000 ms is 30 seconds, the same timeout that AdManagerLoader sets on its own request.
        val request = AdRequest.Builder()
            .setHttpTimeoutMillis(30000)
            .build()

        InterstitialAd.load(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            request,
            InterstitialLoadCallback(
                onFailed = onAdFailedToLoad,
                loader = this,
                onLoaded = onAdLoaded
            )
        )
    }
}
