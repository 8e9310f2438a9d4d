/*
 * Draws a text caption along the bottom edge of a draw area, as a function called with the draw
 * scope. With kind 0 only the text is drawn. Any other kind first paints a full-width gradient
 * band behind the text and uses a smaller spacing. Nothing is drawn when the text is empty.
 */
package app.effects

import v3.r_2
import app.draw.d_2
import z4.f0_2
import z4.n0_2
import z4.p0

class CanvasTextDrawer(
    private val text: String,
    private val textStyle: n0_2,
    private val fontFamily: p0,
    private val kind: Int
) : (d_2) -> Unit {
    // Offsets and sizes are two floats packed into one long: x (or width) high, y (or height) low.
    override fun invoke(drawScope: d_2) {
        when (kind) {
            0 -> {
                // The low 32 bits of c() are read back as the float height.
                val destHeight = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
                if (text.isNotEmpty()) {
                    val spacing = drawScope.p0(12)
                    val layout = n0_2.a(textStyle, text, fontFamily)
                    // The text's bottom sits spacing above the bottom edge, and the layout height
                    // from the low bits of layout.c is cut to an Int first: height 500, layout
                    // height 40 and spacing 30 give textTop 430.
                    val textTop = destHeight - (layout.c and 0xFFFFFFFFL).toInt() - spacing
                    f0_2.d(
                        drawScope,
                        layout,
                        (spacing.toRawBits().toLong() shl 32) or (textTop.toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                }
            }
            else -> {
                val destWidth = Float.fromBits((drawScope.c() shr 32).toInt())
                val destHeight = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
                if (text.isNotEmpty()) {
                    val gradientHeight = drawScope.p0(65)
                    val colors = listOf(r_2(r_2.h), r_2(r_2.b))
                    // The band fills the last gradientHeight of the area: if p0(65) returns 130
                    // and the height is 500, the band starts at 370.
                    val gradientTop = destHeight - gradientHeight
                    val brush = n3.e_2.e(colors, gradientTop, destHeight, 8)
                    // The band starts at x 0 and spans destWidth, so it runs edge to edge.
                    val topLeft = (0.0f.toRawBits().toLong() shl 32) or (gradientTop.toRawBits().toLong() and 0xFFFFFFFFL)
                    val gradientSize = (destWidth.toRawBits().toLong() shl 32) or (gradientHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                    d_2.r0(drawScope, brush, topLeft, gradientSize, 0.0f, null, 120)
                    val spacing = drawScope.p0(8)
                    val layout = n0_2.a(textStyle, text, fontFamily)
                    val textTop = destHeight - (layout.c and 0xFFFFFFFFL).toInt() - spacing
                    f0_2.d(
                        drawScope,
                        layout,
                        (spacing.toRawBits().toLong() shl 32) or (textTop.toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                }
            }
        }
    }
}
