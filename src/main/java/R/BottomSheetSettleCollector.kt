/*
 * Watches the sheet state through snapshotFlow and reacts when it changes. Each distinct value
 * goes to a DispatchingCollector, which also gets a fresh counter and an ActionCollector bound to
 * the back-stack entry and both visibility states.
 */
package R

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import app.functional.MatchStartHolder
import ai.avatars.screen.DispatchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.ai.flow.ActionCollector
import statereaders.StateReader

internal class BottomSheetSettleCollector constructor(
    private val sheetState: ModalBottomSheetState,
    private val backStackEntry: NavBackStackEntry,
    private val inComposition: State<*>,
    private val isVisible: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(collectorScope: CoroutineScope) {
        // snapshotFlow runs the reader again whenever snapshot state it reads changes, and
        // distinctUntilChanged drops repeats of the previous value.
        val sheetChanges = snapshotFlow(StateReader(10, sheetState)).distinctUntilChanged()
        val actionCollector = ActionCollector(backStackEntry, inComposition, isVisible, 2)
        val counter = MatchStartHolder(0)
        sheetChanges.collect(DispatchingCollector(12, counter, actionCollector))
    }

}
