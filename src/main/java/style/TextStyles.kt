// Compose text alignment and decoration as the lowered screens make them.
@file:JvmName("TextStyles")

package style

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** The TextAlign whose value is [value] (3 = Center). */
fun TextAlignment(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }

object TextDecorations {
    @JvmField
    val underline: TextDecoration = TextDecoration.Underline
}
