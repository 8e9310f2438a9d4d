// Compose's Shadow and gradient Brush as the lowered screens build them (colours and offsets packed).
@file:JvmName("GraphicsSpecs")

package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import app.support.colorOf

/** Shadow(color, offset, blurRadius); [offset] packs x and y floats (x high). */
fun ShadowSpec(color: Long, blurRadius: Float, offset: Long): Shadow =
    Shadow(colorOf(color), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)

/**
 * Brush.linearGradient(colors, start, end): [start] and [end] pack x and y floats (x high); 0 is the top
 * left and Offset.Infinite's bits the bottom right. [stops] is not set here.
 */
@Suppress("UNUSED_PARAMETER")
fun GradientBrush(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, unpack(start), unpack(end))

private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
