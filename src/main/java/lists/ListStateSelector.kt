// The derived value of a lazy list: the indexes of the items on screen.
package lists

import androidx.compose.foundation.lazy.LazyListState

class ListStateSelector(private val listState: LazyListState, private val variant: Int) : () -> List<Int> {
    override fun invoke(): List<Int> = listState.layoutInfo.visibleItemsInfo.map { it.index }
}
