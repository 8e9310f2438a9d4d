package ui.density

import androidx.compose.ui.unit.IntOffset

/** The offset packed in [packed]: x in the high 32 bits, y in the low ones. */
fun PackedOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
