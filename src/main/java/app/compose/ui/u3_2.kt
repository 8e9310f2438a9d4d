// Compose Material 3's outlined text field colours (OutlinedTextFieldDefaults.colors) under the shrunk name the
// lowered code calls, the colours packed: the border, the text (and cursor), the placeholder, the focused border,
// and the container.
package app.compose.ui

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.support.colorOf
import app.support.composeValue

object u3_2 {
    @JvmStatic
    fun b(border: Long, text: Color, placeholder: Long, focusedBorder: Long, container: Long, composer: Composer, changed: Int): TextFieldColors =
        composeValue(composer) {
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = text, unfocusedTextColor = text, cursorColor = text,
                focusedBorderColor = colorOf(focusedBorder), unfocusedBorderColor = colorOf(border),
                focusedPlaceholderColor = colorOf(placeholder), unfocusedPlaceholderColor = colorOf(placeholder),
                focusedContainerColor = colorOf(container), unfocusedContainerColor = colorOf(container),
            )
        }
}
