package app.ads3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import restore.ShowInterstitialEvent
import restore.ShowRewardedEvent

/**
 * Waits for the interstitial ad while the enhance runs: once it is loaded, the screen is told to
 * show it and the waiting jobs stop.
 */
class MivoViaViewModel(
    private val viewModel: EnhanceViewModel,
    private val scope: CoroutineScope,
    private val continuation: Any?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loaded: Boolean) {
        if (!loaded) return
        viewModel.eventChannel.trySend(ShowInterstitialEvent)
        viewModel.cancelJobs()
        scope.cancel()
    }
}

/** Waits for the rewarded ad the same way. */
class LoadBannerAction(
    private val viewModel: EnhanceViewModel,
    private val scope: CoroutineScope,
    private val continuation: Any?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loaded: Boolean) {
        if (!loaded) return
        viewModel.eventChannel.trySend(ShowRewardedEvent)
        viewModel.cancelJobs()
        scope.cancel()
    }
}
