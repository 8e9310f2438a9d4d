/*
 * Connects rewarded and interstitial ad providers to a Compose screen and shows them on request.
 * renderControlledAd must run during composition first, because it captures the activity that
 * showAd launches ads from. It also registers a renderer for each provider. Both renderers and
 * each launch share one session id and read the stored dismiss and complete callbacks, which
 * showRewardedAd sets just before launching.
 */
package ads

import android.app.Activity
import app.ads.compose.AdRenderer
import app.ads.rewarded.RewardedAdProvider
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.ads2.AdsController
import app.permission2.ActivityLauncher
import app.photo.unwrapContext
import androidx.compose.runtime.Composable
import java.lang.ref.WeakReference
import java.util.UUID
import navigation.NavigationController

public class AdPresenter(
    private val interstitialAdProvider: AdsController,
    private val rewardedAdProvider: RewardedAdProvider,
    private val analyticsProvider: AnalyticsDispatcher
) {
    /**
     * Weak, so the presenter does not keep the activity alive; once it is collected, showAd
     * silently does nothing.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Generated once per presenter and passed to both renderers and every launch, so all of them
     * share the same id.
     */
    private val sessionId: String = UUID.randomUUID().toString()
    private var placement: String? = null
    /**
     * The renderer lambdas read these fields when they fire, not when they are registered. A later
     * showRewardedAd call therefore replaces what the renderers already in place will invoke.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    @Composable
    public fun renderControlledAd(
        controller: NavigationController,
        placement: String? = null,
        adUnitId: String? = null,
        fallbackAdUnitId: String? = null
    ) {
        // Captured again on every recomposition, so the reference follows the current activity.
        activityRef = WeakReference(controller.activity.unwrapContext())
        this.placement = placement
        renderAd(rewardedAdProvider, adUnitId,fallbackAdUnitId)
        // Both providers are rendered on every call, whichever ad type is shown later.
        renderAd(interstitialAdProvider, adUnitId,fallbackAdUnitId)
    }

    @Composable
    private fun renderAd(
        currentExpectedProvider: ActivityLauncher,
        adUnitId: String?,
        fallbackAdUnitId: String?
    ) {
        AdRenderer.render(
            currentExpectedProvider,
            sessionId,
            onComplete = { _ -> onComplete?.invoke() },
            onDismiss = { onDismiss?.invoke() },
            onError = { onComplete?.invoke() }
        )
    }

    public fun showRewardedAd(
        onRewarded: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onAdComplete: (() -> Unit)? = null
    ) {
        this.onDismiss = onDismiss
        this.onComplete = onAdComplete
        // The rewarded callback is passed as onResult, which the provider receives in its
        // onDismiss slot.
        showAd(AdType.REWARDED, onResult = { onRewarded?.invoke() })
    }

    // Does nothing until an activity has been captured by renderControlledAd
    public fun showAd(adType: AdType, onResult: () -> Unit) {
        val activity = activityRef?.get() ?: return
        val currentExpectedProvider =
            when (adType) {
                AdType.INTERSTITIAL -> interstitialAdProvider
                AdType.REWARDED -> rewardedAdProvider
            }
        // The stored dismiss callback runs when the provider finishes its animation, and the
        // caller's onResult runs on the provider's dismiss.
        currentExpectedProvider.launch(
            activity = activity,
            onAnimFinish = { onDismiss?.invoke() },
            onDismiss = onResult,
            sessionId = sessionId
        )
    }
}
