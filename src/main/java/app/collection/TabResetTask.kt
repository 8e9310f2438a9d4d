package app.collection

import app.mainscreen.MainScreenState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 2: a back press on another tab than the first takes the main screen back to its first tab (app.camera.ActionRunner kind 6). */
class TabResetTask(
    private val screen: MainScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) screen.tabs.selectedIndex.intValue = 0
    }
}
