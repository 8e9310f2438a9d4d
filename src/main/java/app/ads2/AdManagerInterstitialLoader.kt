/*
 * Starts loading one interstitial for the ad unit id given at construction and reports the result
 * through the AdLoadStep and LambdaAdapter passed to show, both wrapped in one
 * InterstitialLoadCallback. A new request is built on each call.
 */
package app.ads2

import app.functional.LambdaAdapter
import android.app.Activity
import com.google.android.gms.internal.ads.C9_2
import com.google.android.gms.internal.ads.F7_2
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.ads.h7_2
import D5.A0_2
import D5.r_2
import G1.X_2
import W5.B_2

/**
 * Loader of ads from Google Ad Manager.
 */
class AdManagerInterstitialLoader(
    private val adUnitId: String,
) : ActivityHandler {
    override fun show(
        activity: Activity,
        onAdFailedToLoad: AdLoadStep,
        onAdLoaded: LambdaAdapter
    ) {
        val builder: D4.a_2 = y5.a_2(13)
        (builder.b as A0_2).j = 30000
        val adRequest: x5.g_2 = y5.b_2(builder)

        val callback = InterstitialLoadCallback(onAdFailedToLoad, onAdLoaded)
        B_2.i(activity, "Context cannot be null.")
        val unitId: String = adUnitId
        B_2.d("#008 Must be called on the main UI thread.")
        h7_2.a(activity)
        // Only when both checks return true is the load run as an X_2 task on an executor, with
        // show returning early; otherwise the ad is created and loaded inline below.
        if (F7_2.i.p() as Boolean) {
            val flag: d7_2 = h7_2.Za
            if (r_2.d.c.a(flag) as Boolean) {
                H5.c_2.b.execute(
                    X_2(
                        activity,
                        unitId,
                        adRequest,
                        callback,
                        19,
                    ),
                )
                return
            }
        }
        val adManagerInterstitialAd = C9_2(activity, unitId)
        adManagerInterstitialAd.c(adRequest.a, callback)
    }
}
