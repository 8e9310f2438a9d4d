/*
 * Renders the tutorial page for one pager index, choosing among six fixed layouts for indices 0 to
 * 5 and drawing nothing for any other index. Pages 0 to 4 share one remembered PageActionHandler
 * as their click or result callback, while page 5 wires onFinish through its own callback instead.
 * Reveal effects and the page 3 overlay are turned on only for the page whose index matches the
 * current step held in pagerState.
 */
package app.ui.tutorial

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.common.DispatchCallback
import app.common.DispatchComposable
import app.data.PhotoRepository
import app.handlers.IndexedCallback
import app.tutorial.TutorialViewModel
import app.ui.misc.DialogHost
import app.ui.reveal.RevealMode
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import kotlinx.coroutines.CoroutineScope

class TutorialPagerContent(private val photoRepository: PhotoRepository,
                                                          private val flowState: CoroutineScope,
                                                          private val tutorialHost: PagerState,
                                                          private val tutorialViewModel: TutorialViewModel,
                                                          private val eventsState: DialogHost,
                                                          private val onFinish: () -> Unit,
                                                          private val pagerState: MutableIntState) {
    @Composable
    operator fun invoke(scope: PagerScope, pagerIndex: Int) {
        // Compares against the step counter rather than the pager's own state: with intValue 2,
        // only page 2 gets a reveal mode, and every other page passes null.
        val isCurrent = pagerIndex == pagerState.intValue
        // Keyed on the four inputs it is built from, so the handler is rebuilt only when one of
        // them changes, not on every recomposition.
        val onFinishHandler = remember(photoRepository, flowState, tutorialHost, pagerIndex) {
            PageActionHandler(photoRepository, flowState, tutorialHost, pagerIndex)
        }
        // Each pager index shows its own tutorial page; raw numbers are drawable and string resource ids.
        when (pagerIndex) {
            0 -> W1_2.k(tutorialViewModel.photoUri.value, onFinishHandler)

            // Only this page sets an explicit reveal delay and ties its animation to being the
            // current page.
            1 -> C1_2.l(
                imageRes = 2131231170,
                secondImageRes = 2131231169,
                titleRes = 2131952362,
                descriptionRes = 2131952344,
                revealMode = if (isCurrent) RevealMode.REVEAL_END_ON_CENTER else null,
                revealDelayMillis = 600L,
                animate = isCurrent,
                onClick = onFinishHandler
            )

            2 -> C1_2.l(
                imageRes = 2131231340,
                secondImageRes = 2131231339,
                titleRes = 2131952361,
                descriptionRes = 2131952359,
                revealMode = if (isCurrent) RevealMode.TUTORIAL else null,
                onClick = onFinishHandler
            )

            3 -> {
                val revealMode = if (isCurrent) RevealMode.TUTORIAL else null
                // The overlay is remembered only while this page is current and is null otherwise.
                val overlay = if (isCurrent) remember { DispatchComposable(5) } else null
                C1_2.l(
                    imageRes = 2131231206,
                    secondImageRes = 2131231205,
                    titleRes = 2131952364,
                    descriptionRes = 2131952342,
                    revealMode = revealMode,
                    overlay = overlay,
                    onClick = onFinishHandler
                )
            }

            4 -> {
                // Remembered on its three inputs, so the page keeps the same callback across
                // recompositions.
                val onResult = remember(tutorialViewModel, eventsState, onFinishHandler) {
                    IndexedCallback(tutorialViewModel, eventsState, onFinishHandler, 3)
                }
                g2.a_2.l(true, tutorialViewModel.fourthPageModel, tutorialViewModel.fourthPageExtra, true, onResult)
            }

            5 -> {
                // This callback takes onFinish directly rather than the shared page handler.
                val onResult = remember(eventsState, onFinish) {
                    DispatchCallback(5, eventsState, onFinish)
                }
                g2.a_2.l(true, tutorialViewModel.fifthPageModel, showHint = true, onResult = onResult)
            }

            else -> Unit
        }
    }
}
