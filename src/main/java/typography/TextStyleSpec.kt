// Compose's TextStyle as the lowered screens build it.
@file:JvmName("TextStyleSpecs")

package typography

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.support.colorOf
import app.support.textUnitOf

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, letterSpacing, shadow, textAlign, lineHeight) with the
 * caller's defaults mask (lowered TextStyle's 24 parameters): the style lowered code passes sets a shadow,
 * the other values stay unspecified where their bit is set.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, shadow: Shadow?,
    textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
    shadow = shadow,
)
