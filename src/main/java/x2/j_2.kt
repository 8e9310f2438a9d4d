// Compose foundation's text selection colours (LocalTextSelectionColors, TextSelectionColors) under the shrunk names
// the lowered code reads; the handle colour is what it reads as `a`.
package x2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

object j_2 {
    @JvmField
    val a: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}

typealias i_2 = TextSelectionColors

/** handleColor */
val TextSelectionColors.a get() = handleColor
