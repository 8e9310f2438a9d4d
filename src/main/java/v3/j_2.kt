// Compose's ColorFilter under the shrunk name the lowered code uses; j_2(color, mode) is the blend
// mode colour filter (the colour packed, the mode as BlendMode's int: 5 is SrcIn).
package v3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import app.support.colorOf

typealias j_2 = ColorFilter

private val BLEND_MODES = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
    BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus,
    BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
    BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion,
    BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

fun j_2(color: Long, blendMode: Int): ColorFilter = BlendModeColorFilter(colorOf(color), BLEND_MODES[blendMode])


/** The same filter of a colour given as Compose's Color (UiHelpers.toolButton's white icon). */
fun j_2(color: androidx.compose.ui.graphics.Color, blendMode: Int): ColorFilter = BlendModeColorFilter(color, BLEND_MODES[blendMode])
