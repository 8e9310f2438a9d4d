// Compose's TextStyle as the lowered screens build it.
@file:JvmName("TextStyleSpecs")

package typography

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.support.colorOf
import app.support.textAlignOf
import app.support.textUnitOf

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, letterSpacing, shadow, textAlign, lineHeight) with the
 * caller's defaults mask (lowered TextStyle's 24 parameters): the style lowered code passes sets a shadow,
 * the other values stay unspecified where their bit is set.
 */
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, shadow: Shadow?,
    textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight as FontWeight?,
    fontStyle = if (mask and 8 != 0) null else fontStyle as FontStyle?,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
    shadow = shadow,
    textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else textAlignOf(textAlign) ?: TextAlign.Unspecified,
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
)
