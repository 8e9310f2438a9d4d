// Compose's Dp under the shrunk name the lowered code constructs it by (f_2(value) is Dp's own constructor), and
// DpSize under the name it boxes one by. Kotlin callers of the members: `import l5.*`.
package l5

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

typealias f_2 = Dp

fun f_2(value: Int): Dp = Dp(value.toFloat())

/** Dp.value */
val Dp.a: Float get() = value

typealias h_2 = DpSize

/** The DpSize's two floats, packed (width in the high 32 bits). */
val DpSize.a: Long get() = (width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xffffffffL)

/** A DpSize from its packed floats (width in the high 32 bits), as the lowered code boxes one (DpSize's own constructor of them is internal). */
fun dpSizeOf(packed: Long): DpSize = DpSize(Dp(Float.fromBits((packed shr 32).toInt())), Dp(Float.fromBits(packed.toInt())))
