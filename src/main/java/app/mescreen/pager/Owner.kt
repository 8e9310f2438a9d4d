package app.mescreen.pager

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.dispatch.IntStateHolder

/** A scrolling list as ActionRunner kind 11 reads it: its visible items and its scroll index. */
interface Owner {
    fun layoutInfo(): LayoutInfo

    val scrollPosition: ScrollPosition

    interface LayoutInfo {
        val visibleItems: List<LazyListItemInfo>
    }

    interface ScrollPosition {
        val index: IntStateHolder
    }

    /** The scrolls that SuspendBlock kind 27 runs on a list. */
    companion object {
        suspend fun scrollTo(state: app.ui.lists.LazyListHolder.ListState, index: Int) = state.scrollToItem(index)

        suspend fun animateScrollTo(state: app.ui.lists.LazyListHolder.ListState, index: Int) = state.animateScrollToItem(index)
    }

    // The scrolls that app/coroutines/TaskCoroutine.kt runs by its index (DispatchFunction kind 22 launches index 1).
    suspend fun resetState(index: Int)

    suspend fun awaitDelay(index: Int)

    suspend fun applyLabel(index: Int)
}
