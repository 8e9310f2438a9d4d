package app.presets.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.support.composeIn

/** The presets' composables that the lowered screens call by shrunk names. */
object PresetComponents {
    /** The "More" link of a preset row: the label (12 sp, white) and a small arrow; a tap runs [onClick]. */
    @JvmStatic
    fun SeeMoreRow(onClick: () -> Unit, composer: app.dispatch.w_2, changed: Int) = app.support.composeIn(composer) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.clickable(onClick = onClick),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.home_screen_more),
                color = androidx.compose.ui.graphics.Color.White, fontSize = 12.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            )
            androidx.compose.foundation.Image(
                androidx.compose.ui.res.painterResource(tap.photo.boost.restoration.R.drawable.arrow_right_small), null,
                androidx.compose.ui.Modifier.size(10.dp),
            )
        }
    }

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
