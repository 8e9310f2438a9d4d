package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.support.kitText

/** Compose Text under the name the tree's lowered code calls (app.support.kitText draws it). */
object TextComposable {
    /** The 13 values the lowered call passes (no font style, family, alignment or style), then Text's default bits. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = kitText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, null, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, null, composer, defaults,
    )

    /** The same lowered Text under the capitalised name that other lowered callers use. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, composer, changed, changed1, defaults,
    )
}
