/*
 * Outlines a speech bubble into a path: a rounded body above a centred triangular tip.
 */
package app.state3

import app.density.m_2
import app.photo.ui.b_2
import u3.d_2
import u3.e_2
import v3.g_2

/**
 * Custom shape for speech bubble with tail
 */
class SpeechBubbleShape(
    private val tipHeight: Float,
    private val cornerRadius: Float,
    private val tipWidth: Float
) : (g_2, e_2, m_2) -> Unit {
    override fun invoke(path: g_2, size: e_2, layoutDirection: m_2) {
        // Width sits in the upper 32 bits of size.a and height in the lower, as float bit
        // patterns.
        val width = Float.fromBits((size.a shr 32).toInt())
        val height = Float.fromBits((size.a and 0xffffffffL).toInt())
        val mainHeight = height - tipHeight
        // Packed size of the bubble body without the tip
        val bubbleSize = (mainHeight.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)

        // Main bubble rectangle
        val rect = b_2.g(0L, bubbleSize)
        // The same radius fills both halves, so each corner gets equal x and y radii.
        val radius = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL)
        g_2.c(path, d_2(rect.a, rect.b, rect.c, rect.d, radius, radius, radius, radius))

        // Triangle tip
        path.f((width - tipWidth) / 2f, mainHeight)
        path.e(width / 2f, mainHeight + tipHeight)
        path.e((width + tipWidth) / 2f, mainHeight)
    }
}
