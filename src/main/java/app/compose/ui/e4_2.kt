// Compose Material 3's OutlinedTextField under the shrunk name the lowered code calls: the value, its change, the
// modifier, the text style, the placeholder (a lowered composable lambda), the keyboard's options and actions, one
// line when [singleLine], and the colours.
package app.compose.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.support.composeIn

object e4_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: String?, onValueChange: Function1<*, *>, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
        placeholder: Any?, leadingIcon: Any?, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, colors: TextFieldColors,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        OutlinedTextField(
            value.orEmpty(), onValueChange as (String) -> Unit, modifier, readOnly = readOnly, textStyle = textStyle,
            placeholder = (placeholder as ((Composer, Int) -> Unit)?)?.let { content -> { content(currentComposer, 0) } },
            keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, colors = colors,
        )
    }
}
