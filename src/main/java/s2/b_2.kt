// An R8-merged suspend lambda under the shrunk name DispatchingFunction kind 27 launches (a copy of Material 3's
// ModalBottomSheet settle-to-dismiss): [kind] 2 settles [sheetState] with the fling's [velocity]. No other kind is
// built in the tree.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s2

import androidx.compose.material3.SheetState

class b_2(private val sheetState: SheetState, private val velocity: Float, private val completion: Any?, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = sheetState.settle(velocity)
}
