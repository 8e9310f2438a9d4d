/*
 * Reacts to the show lifecycle of an ad for one of two controllers picked by acceptedType: 0 means
 * the controller is an AdsController, any other value means a RewardedAdController. Each override
 * casts the controller first, so a mismatched pair throws ClassCastException. b and d clear the
 * stored ad so it cannot be shown twice, and b also asks the controller for the next ad.
 */
package app.ads2

import android.app.Activity
import app.permission2.ActivityLauncher
import app.ads.AdShownStatus
import app.ads.ErrorState
import app.ads.StateSingleton
import app.common.AppUtils
import app.rewarded.RewardedAdController
import java.util.UUID
import x5.t_2

/**
 * Full screen callback of an interstitial (type 0) or rewarded ad: updates the ad state,
 *  emits [AdShownStatus] events, logs analytics and starts loading the next ad when the
 *  current one finishes.
 */
class AdEventCallback(
    private val controller: ActivityLauncher,
    private val adUnitId: String?,
    private val activity: Activity,
    val acceptedType: Int,
) : t_2() {
    /**
     * Only passes StateSingleton.idle to adState; no event is emitted and the stored ad is kept.
     */
    override fun a() {
        when (acceptedType) {
            0 -> (controller as AdsController).adState.k(
                null, StateSingleton.idle
            )
            else -> (controller as RewardedAdController).adState.k(
                null, StateSingleton.idle
            )
        }
    }

    override fun b() {
        when (acceptedType) {
            0 -> {
                val controller = controller as AdsController
                controller.adEvents.q(AdShownStatus(adUnitId, true))
                val eventParams: Map<String, Any> = mapOf("type" to "interstitial")
                val event = AppUtils
                    .toNavigationRoute("ad_finished", eventParams)
                controller.analyticsProvider.logAnalyticsEvent(event)
                // Cleared before maybeLoadAd, which skips loading without consent, for premium
                // users, in the failed state or within 5000 ms of the last load start; e.g. a load
                // started at 0 and finished at 4000 ms leaves the ad null, so the next launch
                // reports failure and retries.
                controller.interstitialAd = null
                controller.maybeLoadAd(activity)
            }
            else -> {
                val controller = controller as RewardedAdController
                val eventParams: Map<String, Any> = mapOf("type" to "rewarded")
                val event = AppUtils
                    .toNavigationRoute("ad_finished", eventParams)
                controller.analyticsProvider.logAnalyticsEvent(event)
                controller.rewardedAd = null
                // A new random id replaces the old one before the event is emitted, and the event
                // carries isCompleted as read at this point.
                controller.adRequestId = UUID.randomUUID().toString()
                controller.adEvents.q(
                    AdShownStatus(adUnitId, true, controller.isCompleted)
                )
                controller.loadAd(activity)
            }
        }
    }

    /**
     * Same cleanup as on finish but with no analytics and no reload: a false status is emitted and
     * adState gets an ErrorState built from adError.a.
     */
    override fun d(adError: x5.a_2) {
        when (acceptedType) {
            0 -> {
                val controller = controller as AdsController
                controller.interstitialAd = null
                controller.adEvents.q(AdShownStatus(adUnitId, false))
                controller.adState.k(
                    null, ErrorState(adError.a)
                )
            }
            else -> {
                val controller = controller as RewardedAdController
                controller.rewardedAd = null
                controller.adRequestId = UUID.randomUUID().toString()
                controller.adState.k(
                    null, ErrorState(adError.a)
                )
                controller.adEvents.q(AdShownStatus(adUnitId, false))
            }
        }
    }

    /**
     * Changes no state: only emits a status built from the unit id alone and logs ad_start with
     * the ad type.
     */
    override fun f() {
        when (acceptedType) {
            0 -> {
                val controller = controller as AdsController
                controller.adEvents.q(AdShownStatus(adUnitId))
                val eventParams: Map<String, Any> = mapOf("type" to "interstitial")
                val event = AppUtils
                    .toNavigationRoute("ad_start", eventParams)
                controller.analyticsProvider.logAnalyticsEvent(event)
            }
            else -> {
                val controller = controller as RewardedAdController
                controller.adEvents.q(AdShownStatus(adUnitId))
                val eventParams: Map<String, Any> = mapOf("type" to "rewarded")
                val event = AppUtils
                    .toNavigationRoute("ad_start", eventParams)
                controller.analyticsProvider.logAnalyticsEvent(event)
            }
        }
    }
}
