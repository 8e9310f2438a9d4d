// Compose's DrawScope under the shrunk name the lowered code uses, with the members it calls under their
// shrunk names (offsets packed as two floats, x high, y low; colours as their packed value). Its Dp
// conversion is Density's (l5.p0). Kotlin callers: `import x3.v0`, `import x3.o0`.
package x3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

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

/** size (width high, height low, as float bits) */
fun DrawScope.c(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** drawLine of a [Color] (the named colours of v3.r_2), as the packed form above. */
fun DrawScope.Companion.o0(scope: DrawScope, color: Color, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
    DrawScope.o0(scope, color.value.toLong(), start, end, strokeWidth, cap, mask)

/**
 * drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter) with offsets and sizes packed as two ints
 * (x or width high); bits 1 to 5 of [mask] leave the source offset (0, 0), source size (the image's), destination
 * offset (0, 0), destination size (the source size) and alpha (1) at their defaults.
 */
fun DrawScope.Companion.q(
    scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float,
    colorFilter: ColorFilter?, @Suppress("UNUSED_PARAMETER") unused: Int, mask: Int,
) {
    val source = if (mask and 4 != 0) IntSize(image.width, image.height) else intSize(srcSize)
    scope.drawImage(
        image,
        if (mask and 2 != 0) IntOffset.Zero else IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()),
        source,
        if (mask and 8 != 0) IntOffset.Zero else IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()),
        if (mask and 16 != 0) source else intSize(dstSize),
        if (mask and 32 != 0) 1f else alpha,
        colorFilter = if (mask and 128 != 0) null else colorFilter,
    )
}

private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())
