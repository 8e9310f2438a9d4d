/*
 * Runs one of several coroutine bodies for an EnhanceViewModel, chosen by caseIndex. They cycle
 * loading texts, forward the ad, error and filter flows to EnhanceEventHandler instances, send a
 * start and stop progress signal, or run the initializer. The collecting branches suspend until
 * their flow completes or the coroutine is cancelled.
 */
package app.coroutines

import app.dialog.LoadingTextEvent
import app.dialog.ProgressStartSignal
import app.dialog.ProgressStopSignal
import app.zenrono.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import tap.photo.boost.restoration.R

// ── Lambda ────────────────────────────────────────────────────────────
class EnhanceLambda(
    private val caseIndex: Int,
    private val owner: EnhanceViewModel
) {
    suspend fun invoke(scope: CoroutineScope) = when (caseIndex) {

        0 -> {
            // Loading text cycler
            owner.loadingEnabledFlow.collectLatest { enabled ->
                if (enabled) {
                    val context = ImageUtils.getApplication(owner)
                    val texts = context.resources
                        .getStringArray(R.array.enhance_dialog_loading_texts)
                    // Each text is shown for 5 seconds; after the last one the loop ends and the
                    // last text stays in the flow until enabled emits again.
                    for (text in texts) {
                        owner.loadingTextFlow.value = LoadingTextEvent(text)
                        delay(5_000L)
                    }
                }
            }
        }

        1 -> {
            // Handler indices map to sources: 0 for rewarded ads, 1 for interstitial ads, 2 for
            // errors and 3 for filters.
            owner.rewardedAdProvider.events.collect(
                EnhanceEventHandler(owner, 0)
            )
        }

        2 -> {
            owner.interstitialAdProvider.events.collect(
                EnhanceEventHandler(owner, 1)
            )
        }

        3 -> {
            owner.errorFlow.collect(EnhanceEventHandler(owner, 2))
        }

        4 -> {
            owner.filterFlow.collect(EnhanceEventHandler(owner, 3))
        }

        5 -> {
            val progressEvents = owner.progressEvents
            // Start and stop are sent back to back, with no work between them.
            progressEvents.send(ProgressStartSignal)
            progressEvents.send(ProgressStopSignal)
        }

        else -> {
            // Any caseIndex outside 0 to 5 falls through to initialization.
            owner.initializer.initialize()
        }
    }
}
