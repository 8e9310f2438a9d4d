package app.ads2

import app.functional.LambdaAdapter
import com.google.android.gms.internal.ads.C9_2
import x5.l_2
import x5.t_2

/**
 * Forwards the load result of an Ad Manager interstitial to the given callbacks.
 */
class InterstitialLoadCallback(
    private val onAdFailedToLoad: AdLoadStep,
    private val onAdLoaded: LambdaAdapter,
) : t_2() {
    override fun c(loadAdError: l_2) {
        // The failure goes to the AdLoadStep, which moves on to the next ad unit.
        onAdFailedToLoad.invoke(loadAdError)
    }

    override fun e(loadedAd: Any?) {
        // Throws ClassCastException if the loaded ad is not a C9_2.
        val adManagerInterstitialAd = loadedAd as C9_2
        onAdLoaded.invoke(adManagerInterstitialAd)
    }
}
