// Compose's DrawScope under the shrunk name the lowered code uses, with the members it calls under their
// shrunk names (offsets packed as two floats, x high, y low; colours as their packed value). Its Dp
// conversion is Density's (l5.p0). Kotlin callers: `import x3.v0`, `import x3.o0`.
package x3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias d_2 = DrawScope

/** center */
fun DrawScope.v0(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)

/** drawLine(color, start, end, strokeWidth, cap); bits 3 and 4 of [mask] leave strokeWidth (hairline) and cap (butt) at their defaults. */
fun DrawScope.Companion.o0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
    scope.drawLine(
        Color(color.toULong()), unpack(start), unpack(end),
        if (mask and 8 != 0) 0f else strokeWidth,
        if (mask and 16 != 0) StrokeCap.Butt else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    )

private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
