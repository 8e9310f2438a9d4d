// An R8-merged lambda under the shrunk name DispatchingFunction kind 20 builds (a copy of the text field's context
// menu): [kind] 0 tells whether select all closes the menu (the toolbar is not shown), 1 selects all, 2 autofills.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class p1_2(private val manager: TextFieldSelectionManager, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> !manager.textToolbarShown
        1 -> manager.selectAll()
        else -> manager.autofill()
    }
}
