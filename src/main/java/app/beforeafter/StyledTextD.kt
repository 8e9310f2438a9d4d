package app.beforeafter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A line of text in the given colour (the settings rows' texts). */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, fontSize = fontSize, fontWeight = fontWeight)
}

/**
 * The same Text in the lowered form (BeforeAfterKt.StyledText's arguments: text, modifier, colour, font size, weight,
 * letter spacing, decoration, alignment, line height, overflow, soft wrap, max and min lines, layout callback, style,
 * then the composer, changed flags and Text's default bits), its colour a Compose Color (a named colour, e.g. v3.r_2.b).
 */
fun StyledText(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) = BeforeAfterKt.StyledText(
    text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
    softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
