/*
 * Keeps watching the pager through snapshotFlow and forwards each emitted value to a collector
 * that holds the dialog host and the step counter.
 */
package app.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import ai.avatars.screen.DispatchingCollector
import app.ai.flow.SwitchedTask
import app.ui.misc.DialogHost
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that observes pager state changes.
 */
class ObserveTutorialStateEffect(private val tutorialHost: PagerState,
                                                                private val tutorialEvents: DialogHost,
                                                                private val tutorialStep: MutableIntState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = snapshotFlow(SwitchedTask(7, tutorialHost))
        val collector = DispatchingCollector(3, tutorialEvents, tutorialStep)
        // collect suspends for as long as the effect runs, because snapshotFlow does not complete
        // on its own; only cancellation ends it.
        events.collect(collector)
    }
}
