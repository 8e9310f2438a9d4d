// An integer offset from its packed form (x in the high 32 bits, y in the low 32), as app/camera/ValueAction kind 7
// builds it.
package app.units

import androidx.compose.ui.unit.IntOffset

fun PackedOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
