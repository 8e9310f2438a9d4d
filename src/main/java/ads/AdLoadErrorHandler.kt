/*
 * Handles a failed interstitial load by asking the host manager to load from the next request
 * index, then logs an ad_load_error event with the error's code and message, the ad unit and its
 * floor price value.
 */
package ads

import android.app.Activity
import app.ads.FloorPrice
import com.google.android.gms.ads.LoadAdError
import events.analyticsEvent

class AdLoadErrorHandler(
    val host: InterstitialAdManager,
    val activity: Activity,
    val requestIndex: Int,
    val onDone: () -> Unit
) : (LoadAdError, String, FloorPrice) -> Unit {

    override fun invoke(loadAdError: LoadAdError, adUnit: String, floorPrice: FloorPrice) {
        // The retry is requested before tracking and passes the same onDone along; requestIndex +
        // 1 means a failure at index 0 moves on to index 1.
        host.loadFromSource(activity, requestIndex + 1, onDone)
        host.analyticsProvider.track(
            analyticsEvent(
                "ad_load_error",
                mapOf(
                    "type" to "interstitial",
                    "error_code" to loadAdError.code,
                    "error_message" to loadAdError.message,
                    "ad_unit_id" to adUnit,
                    "ad_floor_price" to floorPrice.value
                )
            )
        )
    }
}
