/*
 * A ViewModel that keeps the enhance flow's dependencies as read-only properties: free-limit
 * preferences, the remote daily limit, premium state, analytics, ad placement rules, the rewarded
 * ad provider and an IO dispatcher.
 */
package app.enhance.ui

import androidx.lifecycle.ViewModel
import app.ads.interstitial.InterstitialAdProvider
import app.ads.placement.AdPlacementProvider
import app.ads.rewarded.RewardedAdProvider
import app.analytics.Analytics
import app.premium.PremiumHandler
import app.remoteconfig.DailyFreeEnhanceLimitRemoteValueProvider
import app.restoration.RestorationFreeLimitPreferences
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Everything is supplied through the constructor. InterstitialAdProvider is a plain parameter, so
 * it is not kept as a property.
 */
class EnhanceViewModel(
    val restorationFreeLimitPreferences: RestorationFreeLimitPreferences,
    val dailyFreeEnhanceLimitRemoteValueProvider: DailyFreeEnhanceLimitRemoteValueProvider,
    val premiumHandler: PremiumHandler,
    val analytics: Analytics,
    val adPlacementProvider: AdPlacementProvider,
    val rewardedAdProvider: RewardedAdProvider,
    interstitialAdProvider: InterstitialAdProvider,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /** The day's free-enhance limit and its counts, under the names ScreenEventHandler kind 1 reads them. */
    val dailyEnhanceLimitProvider: DailyFreeEnhanceLimitRemoteValueProvider get() = dailyFreeEnhanceLimitRemoteValueProvider
    /**
     * Returns the same instance as restorationFreeLimitPreferences under a second name.
     */
    val freeLimitPreferences: RestorationFreeLimitPreferences get() = restorationFreeLimitPreferences
}
