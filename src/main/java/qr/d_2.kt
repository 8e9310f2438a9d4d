// Compose's sp text units under the shrunk name the lowered code calls.
package qr

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object d_2 {
    /** value.sp */
    @JvmStatic
    fun k0(value: Int): TextUnit = value.sp
}
