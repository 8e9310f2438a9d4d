// Text without a decoration or style argument, as the lowered screens call it: text, modifier, colour and
// size (packed), weight, letter spacing, alignment, line height, overflow, soft wrap, max and min lines,
// layout callback, then the composer, two changed flags and Text's default bits.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.support.kitText

object MaterialText {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, null, composer, defaults or (1 shl 8) or (1 shl 16),
    )
}

object Progress {
    /** CircularProgressIndicator(modifier, color, strokeWidth dp); default bits 3 and 4: the track and cap. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun circularProgress(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int,
        defaults: Int,
    ) = app.support.composeIn(composer) {
        androidx.compose.material3.CircularProgressIndicator(
            modifier, app.support.colorOf(color), androidx.compose.ui.unit.Dp(strokeWidth),
        )
    }
}
