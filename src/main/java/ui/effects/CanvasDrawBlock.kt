/*
 * Draws a horizontal bar on a canvas. A base line in colorState's color comes first. A segment in
 * colorAltState's color follows: it grows from the left edge by fraction or, when mirrored,
 * extends left or right from v0() by how far fraction sits from 0.5.
 */
package ui.effects

import app.dispatch.i1_2
import v3.r_2
import app.draw.d_2

class CanvasDrawBlock(
    val colorState: i1_2<r_2>,
    val strokeWidth: Float,
    val mirrored: Boolean,
    val fraction: Float,
    val colorAltState: i1_2<r_2>
) : (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        with(drawScope) {
            // Full-width base line through the vertical center.
            val centerY = Float.fromBits((v0() and 0xffffffffL).toInt())
            val lineStart = packOffset(0f, centerY)
            val lineEnd = packOffset(Float.fromBits((c() shr 32).toInt()), Float.fromBits((v0() and 0xffffffffL).toInt()))
            d_2.o0(this, colorState.value.a, lineStart, lineEnd, strokeWidth, 1, 480)

            val start: Long
            val end: Long
            val cap: Int
            // The base line is already drawn here, so the early return below skips only the
            // highlight.
            if (mirrored) {
                // A centered value has no highlighted segment.
                if (fraction == 0.5f) return
                // With a c() width of 200 and fraction 0.75 the offset is 50 to the right, while
                // fraction 0.25 gives -50, to the left.
                val offset = Float.fromBits((c() shr 32).toInt()) * (fraction - 0.5f)
                start = v0()
                end = packOffset(
                    Float.fromBits((v0() shr 32).toInt()) + offset,
                    Float.fromBits((v0() and 0xffffffffL).toInt())
                )
                cap = 0
            } else {
                // Fraction 0.3 over width 200 draws from x 0 to 60; the cap argument differs from
                // the mirrored case.
                val length = Float.fromBits((c() shr 32).toInt()) * fraction
                start = packOffset(0f, Float.fromBits((v0() and 0xffffffffL).toInt()))
                end = packOffset(length, Float.fromBits((v0() and 0xffffffffL).toInt()))
                cap = 1
            }
            d_2.o0(this, colorAltState.value.a, start, end, strokeWidth, cap, 480)
        }
    }
}

// Packs two floats the way an offset is stored: x in the high bits, y in the low bits.
private fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
