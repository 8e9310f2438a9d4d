// Compose's Text as the lowered home tooltip calls it (MeFeatureTooltip): text, modifier, colour and size
// (packed), weight, letter spacing, decoration, alignment (a TextAlignment box), line height, overflow, soft wrap,
// max and min lines, layout callback, style, then the composer, two changed flags and Text's default bits.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.support.kitText
import textstyle.TextAlignment

object TextComponents {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, (textAlign as? TextAlignment)?.value ?: textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, defaults,
    )
}
