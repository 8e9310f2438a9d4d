/*
 * Forwards plain interstitial load results to the shared error handler and loaded listener. Each
 * result is tagged with one fixed ad unit string and FloorPrice.PRICE_0.
 */
package ads

import app.ads.FloorPrice
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.AdLoadedListener

class InterstitialLoadCallback(
    val onFailed: AdLoadErrorHandler,
    loader: InterstitialLoader,
    val onLoaded: AdLoadedListener
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // This is the same constant unit and floor that InterstitialLoader reports at request
        // time, so the request and outcome events match.
        onFailed.invoke(loadAdError, "ca-app-pub-0000000000000000/0000000000", FloorPrice.PRICE_0)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        onLoaded.invoke(interstitialAd, "ca-app-pub-0000000000000000/0000000000", FloorPrice.PRICE_0)
    }
}
