// Material 3's Text as SharedUtils' lowered composables call it (colour packed; defaults mask as Text's).
package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.support.colorOf
import app.support.composeIn

object Texts {
    /**
     * Text([text]) with [modifier], [color] (packed; Text's defaults bit 2 leaves it unspecified), [fontSize]
     * (bit 3), [fontWeight] and [textAlign]; the other values keep Text's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        Text(
            text, modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else colorOf(color),
            fontSize = if (defaults and 8 != 0 || fontSize !is TextUnit) TextUnit.Unspecified else fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
        )
    }
}
