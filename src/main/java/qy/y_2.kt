// Material3's Text under the shrunk name the lowered code calls.
package qy

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.support.composeIn

object y_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, fontStyle, textAlign, lineHeight, overflow,
     * softWrap, maxLines, minLines, style); a null, 0 or 0L argument stands for the parameter's default.
     */
    @JvmStatic
    fun k(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Any?,
        fontStyle: FontStyle?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeIn(composer) {
        Text(
            text, modifier ?: Modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
            letterSpacing = unit(letterSpacing), textAlign = textAlign, lineHeight = unit(lineHeight),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = mask and 1024 != 0 || softWrap, maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines, style = style ?: LocalTextStyle.current,
        )
    }

    private fun unit(value: Any?): TextUnit = value as? TextUnit ?: TextUnit.Unspecified

    /** The same Text with its colour packed (0L: the default). */
    @JvmStatic
    fun k(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Any?,
        fontStyle: FontStyle?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = k(
        text, modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()), fontSize, fontWeight, letterSpacing, fontStyle,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask,
    )
}
