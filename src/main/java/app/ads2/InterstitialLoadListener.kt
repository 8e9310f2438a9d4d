package app.ads2

import app.functional.LambdaAdapter
import x5.l_2

/**
 * Forwards the load result of an Ad Mob interstitial to the given callbacks.
 */
class InterstitialLoadListener(
    private val onAdFailedToLoad: AdLoadStep,
    private val onAdLoaded: LambdaAdapter,
) : I5.b_2() {
    override fun c(loadAdError: l_2) {
        onAdFailedToLoad.invoke(loadAdError)
    }

    override fun e(loadedAd: Any?) {
        // Throws ClassCastException if the loaded ad is not an I5.a_2.
        val interstitialAd = loadedAd as I5.a_2
        onAdLoaded.invoke(interstitialAd)
    }
}
