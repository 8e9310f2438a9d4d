package app.ads3

import android.app.Activity
import app.ads.AdLoadState
import app.ads.AdShownStatus
import app.rewardedads.RewardedAdManager
import adplacement.AdPlacement
import ads.InterstitialAdManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
 * What the enhance view model reads of the app's rewarded and interstitial ad managers, in the
 * form it calls: the loaded ad, whether one is loaded, the shown/closed statuses, and a show for
 * a screen whose statuses carry that screen's id.
 */

private fun StateFlow<AdLoadState>.isLoaded(scope: CoroutineScope): StateFlow<Boolean> =
    map { it == AdLoadState.Loaded }.stateIn(scope, SharingStarted.WhileSubscribed(), value == AdLoadState.Loaded)

val RewardedAdManager.flow: StateFlow<Boolean> get() = stateReadOnly.isLoaded(scope)
val InterstitialAdManager.flow: StateFlow<Boolean> get() = eventFlow.isLoaded(scope)
val InterstitialAdManager.ad: InterstitialAd? get() = interstitialAd

fun RewardedAdManager.getAdEventFlow(): SharedFlow<Any> = events
fun InterstitialAdManager.getAdEventFlow(): SharedFlow<Any> = adEvents

/** Shows the loaded ad for [screenId]; without one, the screen hears of a failed show. */
fun RewardedAdManager.show(activity: Activity, screenId: String) = show(
    activity, AdPlacement.BEFORE_ENHANCE, null, null, null,
    { eventChannel.tryEmit(AdShownStatus(screenId, isShown = false, isCompleted = true)) }, screenId,
)

fun InterstitialAdManager.show(activity: Activity, screenId: String) = showAd(
    activity, AdPlacement.BEFORE_ENHANCE, null, null, null,
    { adEvents.tryEmit(AdShownStatus(screenId, isShown = false, isCompleted = true)) }, screenId,
)
