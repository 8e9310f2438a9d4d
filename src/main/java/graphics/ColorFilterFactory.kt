// Compose's tint colour filter under the name ComposeBlockLambda builds it by.
package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import app.support.colorOf

/**
 * ColorFilter.tint([color] (packed), the blend mode of value [blendMode]). BlendMode's constructor is private to its
 * library, so the value is matched to the named mode it stands for (a mode's hash is its value; 5 is SrcIn).
 */
fun ColorFilterFactory(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(colorOf(color), with(BlendMode) {
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, Color, Luminosity,
    )
}.first { it.hashCode() == blendMode })
