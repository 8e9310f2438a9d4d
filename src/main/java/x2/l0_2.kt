// The modal sheet's expand under the shrunk name of ToolActionTask kind 7 (a copy of Material 3's drag-handle expand
// action), a one-line call of the real one.
package x2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [kind] 6: the sheet's expand, launched in a scope (the continuation is not kept). */
class l0_2(private val sheetState: SheetState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.expand()
}
