package app.units

import androidx.compose.ui.unit.sp
import app.support.packedOf

/** Compose text units, packed as the lowered texts pass them. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = packedOf(value.sp)
}
