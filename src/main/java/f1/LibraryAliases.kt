// Compose's units under the shrunk names the lowered offsets use.
package f1

import androidx.compose.ui.unit.IntOffset

typealias c_2 = androidx.compose.ui.unit.Density
typealias l_2 = androidx.compose.ui.unit.IntSize

/** The offset of a packed value (x in the upper 32 bits, y in the lower). */
fun j(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
