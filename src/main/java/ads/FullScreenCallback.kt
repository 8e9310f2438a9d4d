/*
 * Reacts to full-screen ad lifecycle events for either an interstitial or a rewarded ad, chosen by
 * kind: 0 takes the interstitial path and any other value takes the rewarded one. Each handler
 * casts owner to the matching manager type, so kind and owner must agree or the cast throws.
 * Status changes go into that manager's event flow through tryEmit and are mirrored as analytics
 * events tagged with the placement name. Only dismissal clears the stored ad and also starts a
 * fresh load.
 */
package ads

import adbase.AdPlacementListener
import app.ads.AdShownStatus
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import events.analyticsEvent
import placement.AdPlacement
import app.rewardedads.RewardedAdManager

/**
 * adUnit may be null and is passed unchanged into every AdShownStatus; source.name is the value
 * logged under "source" in each analytics event.
 */
class FullScreenCallback(
    val owner: AdPlacementListener,
    val adUnit: String?,
    val source: AdPlacement,
    val activity: Activity,
    val kind: Int
) : FullScreenContentCallback() {

    /**
     * Clicks send no analytics event.
     */
    override fun onAdClicked() {
        // Both branches only call the superclass, so the value of kind has no effect for clicks.
        when (kind) {
            0 -> {
                super.onAdClicked()
            }
            else -> {
                super.onAdClicked()
            }
        }
    }

    /**
     * Dismissal reports a completed, dismissed status, logs ad_dismissed, drops the shown ad and
     * starts loading the next one.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                // If owner is not an InterstitialAdManager this throws ClassCastException, so kind
                // 0 must always be paired with that kind of owner.
                val m = owner as InterstitialAdManager
                m.adEvents.tryEmit(AdShownStatus(adUnit, isCompleted = true, isDismissedSuccessfully = true))
                m.analyticsProvider.track(
                    analyticsEvent(
                        "ad_dismissed",
                        mapOf(
                            "type" to "interstitial",
                            "source" to source.name
                        )
                    )
                )
                // The shown ad is dropped before the reload starts, and an empty block is passed
                // as that load's completion callback.
                m.interstitialAd = null
                m.loadAd(activity) {}
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                // Any kind other than 0 requires a RewardedAdManager owner, or this cast throws.
                val m = owner as RewardedAdManager
                m.analyticsProvider.track(
                    analyticsEvent(
                        "ad_dismissed",
                        mapOf(
                            "type" to "rewarded",
                            "source" to source.name
                        )
                    )
                )
                // Unlike the interstitial branch, the ad is cleared before the status is emitted.
                m.ad = null
                // isRewardGranted carries rewardEarned, telling listeners whether the reward was
                // earned before dismissal.
                m.eventChannel.tryEmit(
                    AdShownStatus(adUnit, isCompleted = true, isDismissedSuccessfully = true, isRewardGranted = m.rewardEarned)
                )
                // Reloading here starts at index 0, again with an empty completion block.
                m.loadAdAt(activity, 0) {}
            }
        }
    }

    /**
     * A failed show clears the ad and emits a completed status that was not dismissed; unlike
     * dismissal, it starts no new load.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val m = owner as InterstitialAdManager
                // On this path the ad is cleared before the status is emitted, which is the
                // reverse of the interstitial dismissal order.
                m.interstitialAd = null
                m.adEvents.tryEmit(AdShownStatus(adUnit, isShown = false, isCompleted = true))
                m.analyticsProvider.track(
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
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val m = owner as RewardedAdManager
                // isRewardGranted is not passed here, unlike on dismissal; isShown = false
                // together with isCompleted = true marks a show that ended without appearing.
                m.ad = null
                m.eventChannel.tryEmit(AdShownStatus(adUnit, isShown = false, isCompleted = true))
                m.analyticsProvider.track(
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
     * Impressions are logged to analytics only and emit no status.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                (owner as InterstitialAdManager).analyticsProvider.track(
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
                (owner as RewardedAdManager).analyticsProvider.track(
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
     * Only the screen id is given: shown, not yet completed.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdManager).adEvents.tryEmit(AdShownStatus(adUnit))
            }
            else -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardedAdManager).eventChannel.tryEmit(AdShownStatus(adUnit))
            }
        }
    }
}
