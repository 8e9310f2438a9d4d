package app.presets.ui


import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.support.composeIn

/**
 * PresetComponents' text that the lowered screens call by a shrunk name (PresetComponents.k; Kotlin callers reach it
 * under that name by an import alias, as PresetComponents.kt's own functions are top-level).
 */
object PresetTexts {
    /**
     * A text (Material3 Text) in [color], [fontSize] and [fontWeight]: one line or more ([maxLines] 0: no limit),
     * wrapping unless the defaults mask (bit 10) leaves [softWrap] at its default, wrapping.
     */
    @JvmStatic
    fun k(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        fontFamily: Any?, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeIn(composer) {
        Text(
            text, modifier ?: Modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
            softWrap = mask and (1 shl 10) != 0 || softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style ?: LocalTextStyle.current,
        )
    }
}
