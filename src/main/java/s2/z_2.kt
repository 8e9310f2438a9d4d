// An R8-merged lambda class of the lowered layouts under its shrunk name: [kind] 23 places the items of a
// spaced column at its top (Alignment.Top: no offset in the leftover space).
package s2

import androidx.compose.ui.unit.LayoutDirection

class z_2(val marker: Byte, val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = when (kind) {
        23 -> 0
        else -> throw IllegalStateException("z_2 kind $kind")
    }
}
