package app.ui.lists

import java.util.function.Supplier

/** The list that SuspendBlock kind 27 scrolls back to its first item (nothing starts that kind yet). */
interface LazyListHolder {
    val state: ListState

    /** A scrolling list: its item count, its first visible index, and its scrolls. */
    interface ListState {
        fun layoutInfo(): LayoutInfo

        val position: Position

        suspend fun scrollToItem(index: Int)

        suspend fun animateScrollToItem(index: Int)

        interface LayoutInfo {
            val totalCount: Int
        }

        interface Position {
            val index: Supplier<Int>
        }
    }
}
