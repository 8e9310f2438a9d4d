package adhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ads.AdShownStatus

/**
 * Follows the shows of [listener]'s ads that [uuid] requested: a show that ended without the ad being shown
 * reaches [onCollect] (false). A shown ad is not handed on again: both managers already ran the show's callback
 * as they started it. ([onAdShown] and [onDismissAd] are the host's answers to the ad's own screen callbacks.)
 */
@Composable
fun AdHost(
    listener: adbase.AdPlacementListener,
    uuid: String,
    onCollect: (Boolean) -> Unit,
    onAdShown: () -> Unit,
    onDismissAd: () -> Unit,
) {
    val events = when (listener) {
        is app.rewardedads.RewardedAdManager -> listener.events
        is app.placement.AdPlacementListener -> listener.adEventsReadOnly
        else -> null
    } ?: return
    LaunchedEffect(listener, uuid) {
        events.collect { event ->
            val status = event as? AdShownStatus ?: return@collect
            if (status.requestedScreenId == uuid && status.isCompleted && !status.isShown) onCollect(false)
        }
    }
}
