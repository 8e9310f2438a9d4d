// An R8-merged completion handler under the shrunk name DispatchingFunction kind 27 hands to the settle job (a copy of
// Material 3's ModalBottomSheet): [kind] 1 calls [onFinished] once the settled sheet is no longer visible. No other
// kind is built in the tree.
package x2

import androidx.compose.material3.SheetState

class h0_2(private val sheetState: SheetState, private val onFinished: Function0<*>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) onFinished.invoke()
    }
}
