/*
 * Handles a failed rewarded-ad load by clearing the manager's ad, marking the state FAILED,
 * stamping the time, trying the next ad unit and then logging the error.
 */
package app.rewardedads

import android.app.Activity
import app.ads.AdLoadState
import app.ads.FloorPrice
import com.google.android.gms.ads.LoadAdError
import events.analyticsEvent

internal class LoadFailureHandler(val owner: RewardedAdManager, val activity: Activity, val retryIndex: Int, val onRetry: () -> Unit) : (LoadAdError, String, FloorPrice) -> Unit {
    override fun invoke(loadAdError: LoadAdError, adUnit: String, floorPrice: FloorPrice) {
        owner.ad = null
        owner.stateFlow.value = AdLoadState.FAILED
        owner.lastLoadTime = System.currentTimeMillis()
        // The next unit's request sets LOADING at once, so FAILED lasts only when retryIndex was
        // the last; for example, retryIndex 3 gives index 4, past lastIndex 3, and loading stops
        // at FAILED.
        owner.loadAdAt(activity, retryIndex + 1, onRetry)
        owner.analyticsProvider.track(
            analyticsEvent(
                "ad_load_error", mapOf(
                    "type" to "rewarded",
                    "error_code" to loadAdError.code,
                    "error_message" to loadAdError.message,
                    "ad_unit_id" to adUnit,
                    "ad_floor_price" to floorPrice.amount
                )
            )
        )
    }
}
