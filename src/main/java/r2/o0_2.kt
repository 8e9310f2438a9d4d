// Foundation's selection handle semantics key under the shrunk name app/dispatch/DispatchFunction kind 2 sets
// (the text cursor handle's SelectionHandleInfo, which UI tests read).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package r2

import androidx.compose.ui.semantics.SemanticsPropertyKey

object o0_2 {
    @JvmField
    val c: SemanticsPropertyKey<Any?> =
        androidx.compose.foundation.text.selection.SelectionHandleInfoKey as SemanticsPropertyKey<Any?>
}
