// TaskCoroutine's kinds that take (first, second, continuation, kind), built under the class's name.
package app.photo.coroutines

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Kind 22, a theme picker's effect: once the list ([first]) scrolls, the picked item ([second]) stays on screen. */
fun TaskCoroutine(first: Any?, second: Any?, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = when (kind) {
    22 -> {
        {
            val listState = first as LazyListState
            val selected = second as MutableIntState
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }.collect { visible ->
                if (visible.isNotEmpty() && selected.intValue !in visible) selected.intValue = visible.first()
            }
        }
    }
    else -> throw IllegalArgumentException("TaskCoroutine kind $kind")
}
