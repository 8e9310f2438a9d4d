/*
 * Opens the navigator's sheet by calling the suspending show() on its sheet state, suspending the
 * caller meanwhile.
 */
package R

import kotlinx.coroutines.CoroutineScope

/** Shows the navigator's sheet. */
internal class BottomSheetSyncCollector constructor(
    private val navigator: BottomSheetNavigator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(collectorScope: CoroutineScope) {
        navigator.sheetState.show()
    }

}
