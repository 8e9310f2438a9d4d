/*
 * Adapts the SDK's Ad Manager interstitial load callback to the shared error handler and loaded
 * listener.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import ads.AdLoadedListener

class AdManagerLoadCallback(
    val onFailed: AdLoadErrorHandler,
    val loadParams: AdManagerLoader,
    val onLoaded: AdLoadedListener
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The unit and floor come from the loader that started this request, so each outcome is
        // tagged with the exact floor that was tried.
        onFailed.invoke(loadAdError, loadParams.adUnit, loadParams.floorPrice)
    }

    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
        onLoaded.invoke(adManagerInterstitialAd, loadParams.adUnit, loadParams.floorPrice)
    }
}
