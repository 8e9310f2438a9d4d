// Compose's TextStyle constructor under the shrunk name the lowered code calls: colour, size, weight, family,
// letter spacing (0: unspecified), text alignment (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) and line
// height (0: unspecified); the last argument is the lowered call's defaults mask.
package z4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.support.textUnitOf

fun p0(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    shadow: Any?,
    textAlign: Int,
    lineHeight: Long,
    mask: Int,
): TextStyle = TextStyle(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
    textAlign = TextAlign.values().firstOrNull { it.toString() == alignNames[textAlign] } ?: TextAlign.Unspecified,
    shadow = shadow as? androidx.compose.ui.graphics.Shadow,
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
)

/** The same with the colour packed (0: unspecified). */
fun p0(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, shadow: Any?,
    textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = p0(
    if (color == 0L) Color.Unspecified else Color(color.toULong()), fontSize, fontWeight, fontFamily, letterSpacing, shadow,
    textAlign, lineHeight, mask,
)

private val alignNames = mapOf(1 to "Left", 2 to "Right", 3 to "Center", 4 to "Justify", 5 to "Start", 6 to "End")

typealias p0 = TextStyle

/** resolveDefaults(style, direction) under the shrunk name PurchaseUi calls. */
object f0_2 {
    @JvmStatic
    fun j(style: TextStyle, direction: androidx.compose.ui.unit.LayoutDirection): TextStyle =
        androidx.compose.ui.text.resolveDefaults(style, direction)
}
