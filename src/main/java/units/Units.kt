// Compose text units as the lowered screens pass them: packed (see app.support.textUnitOf).
package units

import androidx.compose.ui.unit.sp
import app.support.packedOf

object Units {
    /** [value].sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = packedOf(value.sp)
}

/** The same object under the name PurchaseTextContent calls. */
typealias TextUnits = Units
