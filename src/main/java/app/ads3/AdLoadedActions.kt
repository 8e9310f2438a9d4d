package app.ads3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import restore.ShowInterstitialEvent
import restore.ShowRewardedEvent

/**
 * Waits for an ad while the enhance runs: once it is loaded, the screen is told [event] (show it)
 * and the waiting jobs stop.
 */
open class AdLoadedAction(private val viewModel: EnhanceViewModel, private val scope: CoroutineScope, private val event: RestorationEvent) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(loaded: Boolean) {
        if (!loaded) return
        viewModel.eventChannel.trySend(event)
        viewModel.cancelJobs()
        scope.cancel()
    }
}

/** Waits for the interstitial ad. */
class MivoViaViewModel(viewModel: EnhanceViewModel, scope: CoroutineScope, continuation: Any?) :
    AdLoadedAction(viewModel, scope, ShowInterstitialEvent)

/** Waits for the rewarded ad. */
class LoadBannerAction(viewModel: EnhanceViewModel, scope: CoroutineScope, continuation: Any?) :
    AdLoadedAction(viewModel, scope, ShowRewardedEvent)
