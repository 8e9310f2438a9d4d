// An R8-merged lambda under the shrunk name DispatchingFunction kind 20 builds (a copy of the text field's context
// menu): [kind] 1 is an item's click in its menu session: runs [onClick], then closes the session unless
// [closePredicate] says no.
package r2

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class y0_2(private val onClick: Function0<*>, private val closePredicate: Function0<*>?, private val kind: Int) :
    (TextContextMenuSession) -> Unit {
    override fun invoke(session: TextContextMenuSession) {
        onClick.invoke()
        if (closePredicate == null || closePredicate.invoke() as Boolean) session.close()
    }
}
