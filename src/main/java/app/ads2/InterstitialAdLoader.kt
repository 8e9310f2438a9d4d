/*
 * Builds a new request on each show call and loads an interstitial for one fixed ad unit,
 * forwarding failure and success through an InterstitialLoadListener.
 */
package app.ads2

import app.functional.LambdaAdapter
import android.app.Activity
import D5.A0_2

/**
 * Loader of ads from Google Ad Mob.
 */
class InterstitialAdLoader : ActivityHandler {

    override fun show(
        activity: Activity,
        onAdFailedToLoad: AdLoadStep,
        onAdLoaded: LambdaAdapter
    ) {
        val builder: D4.a_2 = x5.f_2(13)
        (builder.b as A0_2).j = 30000
        val adRequest = x5.g_2(builder)
        I5.a_2.a(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            InterstitialLoadListener(onAdFailedToLoad, onAdLoaded),
        )
    }
}
