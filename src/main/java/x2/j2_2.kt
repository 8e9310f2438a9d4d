// Compose's Text under the shrunk name the lowered PresetTabItem calls (the kit's StyledText draws it).
package x2

object j2_2 {
    /** Text's 15 values (a Compose colour, font size a TextUnit), the composer, changed flags and default bits. */
    @JvmStatic
    fun a(
        text: String, modifier: androidx.compose.ui.Modifier?, color: androidx.compose.ui.graphics.Color, fontSize: androidx.compose.ui.unit.TextUnit,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.beforeafter.BeforeAfterKt.styledText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
