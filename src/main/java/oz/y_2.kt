// The effect that CommonUtils.MediaHomeScreen runs each time its selection mode changes (kind 0, the only one
// called): once selection mode ends, the chosen items are let go, as the written home does on the Me tab.
package oz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class y_2(private val isSelectionMode: Boolean, private val selection: MutableState<*>, private val continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isSelectionMode) (selection as MutableState<Any?>).value = emptySet<Any?>()
    }
}
