package app.home

import adplacement.AdPlacement
import ads2.AdType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.mivovia.flow.MivoViaTransformViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Home's entry's Unit-keyed effect over its ad state (its call site's four values; the last, null, is the lowered
 * continuation): each pending AI video request ([pendingVideoRequest], set by FirstStageCoroutine when a video was
 * asked for without access) is taken once: a user without premium ([isPremium]) for whom the view model's ad
 * placement allows it first sees home's interstitial (HOME_DELAYED, as HomeScreen.runAfterHomeInterstitial shows
 * it); then the request is cleared.
 */
class AdStateEffect(
    private val viewModel: MivoViaTransformViewModel,
    private val adManager: ads.ComposableAdManager,
    private val pendingVideoRequest: MutableState<Any?>,
    private val isPremium: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pendingVideoRequest.value }.collect { request ->
            if (request == null || request == false) return@collect
            if (!isPremium.value && viewModel.adPlacementProvider.shouldShowAd(AdPlacement.HOME_DELAYED)) {
                adManager.showAd(AdType.INTERSTITIAL, AdPlacement.HOME_DELAYED)
            }
            pendingVideoRequest.value = null
        }
    }
}
