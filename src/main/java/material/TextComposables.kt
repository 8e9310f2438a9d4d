// Compose's Text as the lowered lists call it: text, modifier, colour and size (packed), font style, letter
// spacing, decoration, alignment, line height, overflow, soft wrap, max and min lines, layout callback, style,
// then the composer, two changed flags and Text's default bits.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.support.kitText

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, null, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, style, composer, defaults,
    )
}
