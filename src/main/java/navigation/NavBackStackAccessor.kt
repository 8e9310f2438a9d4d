package navigation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Small list helpers under the tree's name for them. */
object NavBackStackAccessor {
    /** Scrolls [state]'s list to the item at [index], animated, in [scope]. */
    @JvmStatic
    fun launchCollectorForId(state: LazyListState, index: Int, scope: CoroutineScope): Job =
        scope.launch { state.animateScrollToItem(index) }
}
