// An R8-merged suspend lambda under the shrunk name DispatchingFunction kind 20 hands to ActionRunner (a copy of the
// text field's context menu): [kind] 1 cuts, 2 copies, 3 pastes through the field's selection manager, which launch
// their own clipboard work, so the lambda ends without suspending.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class h1_2(private val manager: TextFieldSelectionManager, private val completion: Any?, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        when (kind) {
            1 -> manager.cut()
            2 -> manager.copy()
            else -> manager.paste()
        }
        return Unit
    }
}
