package scrolling

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scroll calls the AI avatars screen makes on its preset list. */
object ScrollHelpers {
    /** Scrolls [state]'s list to the item at [index], animated, in [coroutineScope]. */
    @JvmStatic
    fun scrollToIndex(state: LazyListState, index: Int, coroutineScope: CoroutineScope) {
        coroutineScope.launch { state.animateScrollToItem(index) }
    }
}
