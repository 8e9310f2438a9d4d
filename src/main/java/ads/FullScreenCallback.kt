package ads

import adbase.AdPlacementListener
import ads.AdClicked
import ads.AdShowFailed
import app.ads.AdShownStatus
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import events.analyticsEvent
import java.util.UUID
import placement.AdPlacement
import app.rewardedads.RewardedAdManager

/**
 * One callback serves both ad types: kind 0 casts owner to InterstitialAdManager, any other kind
 * to RewardedAdManager, so kind must match the owner or each callback throws ClassCastException.
 */
class FullScreenCallback(
    val owner: AdPlacementListener,
    val adUnit: String,
    val source: AdPlacement,
    val activity: Activity,
    val kind: Int
) : FullScreenContentCallback() {

    /**
     * Clicks only publish AdClicked; no analytics event is sent here.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                (owner as InterstitialAdManager).adEvents.value = AdClicked
            }
            else -> {
                super.onAdClicked()
                (owner as RewardedAdManager).adEvents.value = AdClicked
            }
        }
    }

    /**
     * Dismissal reports a status with isDismissed = true, logs ad_dismissed, drops the shown ad
     * and starts loading the next one.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val m = owner as InterstitialAdManager
                m.eventFlow.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit,
                        isDismissed = true,
                        completed = null
                    )
                )
                m.analytics.track(
                    analyticsEvent(
                        "ad_dismissed",
                        mapOf(
                            "type" to "interstitial",
                            "source" to source.name
                        )
                    )
                )
                m.interstitialAd = null
                m.loadAd(activity) {}
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                val m = owner as RewardedAdManager
                m.analytics.track(
                    analyticsEvent(
                        "ad_dismissed",
                        mapOf(
                            "type" to "rewarded",
                            "source" to source.name
                        )
                    )
                )
                // Unlike the interstitial branch, the ad is cleared and instanceId renewed before
                // the status is emitted, so anything reading the owner on that status sees the new
                // instance.
                m.ad = null
                m.instanceId = UUID.randomUUID().toString()
                // completed carries rewardEarned, telling listeners whether the reward was earned
                // before dismissal.
                m.eventChannel.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit,
                        isDismissed = true,
                        completed = m.rewardEarned
                    )
                )
                m.loadAdAt(activity) {}
            }
        }
    }

    /**
     * A failed show clears the ad and emits isDismissed = false but, unlike dismissal, starts no
     * new load.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val m = owner as InterstitialAdManager
                m.interstitialAd = null
                m.eventFlow.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit,
                        isDismissed = false,
                        completed = null
                    )
                )
                m.analytics.track(
                    analyticsEvent(
                        "ad_show_error",
                        mapOf(
                            "type" to "interstitial",
                            "source" to source.name,
                            "error_code" to adError.code,
                            "error_message" to adError.message
                        )
                    )
                )
                // adEvents is set last here, after the status and analytics; the rewarded branch
                // sets it before them.
                m.adEvents.value = AdShowFailed(errorCode = adError.code)
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val m = owner as RewardedAdManager
                m.ad = null
                m.instanceId = UUID.randomUUID().toString()
                m.adEvents.value = AdShowFailed(errorCode = adError.code)
                // completed is not passed, so it keeps its default.
                m.eventChannel.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit,
                        isDismissed = false
                    )
                )
                m.analytics.track(
                    analyticsEvent(
                        "ad_show_error",
                        mapOf(
                            "type" to "rewarded",
                            "error_code" to adError.code,
                            "error_message" to adError.message,
                            "source" to source.name
                        )
                    )
                )
            }
        }
    }

    /**
     * Impressions are only logged; no state changes.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                (owner as InterstitialAdManager).analytics.track(
                    analyticsEvent(
                        "ad_impression",
                        mapOf(
                            "type" to "interstitial",
                            "source" to source.name
                        )
                    )
                )
            }
            else -> {
                super.onAdImpression()
                (owner as RewardedAdManager).analytics.track(
                    analyticsEvent(
                        "ad_impression",
                        mapOf(
                            "type" to "rewarded",
                            "source" to source.name
                        )
                    )
                )
            }
        }
    }

    /**
     * Only adUnit is given; isDismissed and completed keep their defaults.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdManager).eventFlow.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit
                    )
                )
            }
            else -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardedAdManager).eventChannel.tryEmit(
                    AdShownStatus(
                        adUnit = adUnit
                    )
                )
            }
        }
    }
}
