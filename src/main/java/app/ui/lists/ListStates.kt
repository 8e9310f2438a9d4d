package app.ui.lists

import androidx.compose.foundation.lazy.LazyListState
import java.util.function.Supplier

/** Compose's LazyListState as LazyListHolder.ListState (the list SuspendBlock kind 27 scrolls back to its start). */
object ListStates {
    @JvmStatic
    fun of(state: LazyListState): LazyListHolder.ListState = object : LazyListHolder.ListState {
        override fun layoutInfo() = object : LazyListHolder.ListState.LayoutInfo {
            override val totalCount: Int get() = state.layoutInfo.totalItemsCount
        }

        override val position = object : LazyListHolder.ListState.Position {
            override val index: Supplier<Int> = Supplier { state.firstVisibleItemIndex }
        }

        override suspend fun scrollToItem(index: Int) = state.scrollToItem(index)

        override suspend fun animateScrollToItem(index: Int) = state.animateScrollToItem(index)
    }
}
