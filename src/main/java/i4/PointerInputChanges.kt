// PointerInputChange's members under the shrunk names the lowered code reads.
package i4

import androidx.compose.ui.input.pointer.PointerInputChange

/** position, packed as two floats (x in the high 32 bits, y in the low). */
val PointerInputChange.c: Long
    get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
