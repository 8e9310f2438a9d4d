// Compose's Text as the lowered code calls it in material.TextKt: text, modifier, colour and size
// (packed), then seven values that are always defaulted, the composer, changed flags and Text's
// default bits.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.kitText

object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, composer: Composer, changed: Int,
        defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, null, letterSpacing, null, null, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, null, composer, defaults,
    )
}
