// Compose's Text under the shrunk name the lowered code calls: 13 values (text, modifier, packed colour,
// font size, weight, letter spacing, alignment, line height, overflow, soft wrap, max and min lines,
// style), then the composer, changed flags and Text's default bits (app.support.kitText draws it).
package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.support.kitText

object n4_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, app.support.packedOf(fontSize), fontWeight, letterSpacing, null, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, null, style, composer, defaults,
    )

    /** The same with the line height as a TextUnit. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, app.support.packedOf(lineHeight), overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** The same with the colour as a Color. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: androidx.compose.ui.graphics.Color, fontSize: TextUnit, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(
        text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}
