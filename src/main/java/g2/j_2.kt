// Compose foundation's BasicTextField under the shrunk name the lowered code calls: the value and its change
// callback, modifier, read-only flag, text style, keyboard options and actions (null: defaults), line limits
// (0: none), visual transformation, layout callback, cursor brush and decoration box.
package g2

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.support.LoweredCalls
import app.support.composeIn

object j_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: TextFieldValue, onValueChange: Function1<*, *>, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation, onTextLayout: Function1<*, *>?, cursorBrush: Brush,
        decorationBox: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange as (TextFieldValue) -> Unit,
            modifier = modifier,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            visualTransformation = visualTransformation,
            onTextLayout = { result: TextLayoutResult -> (onTextLayout as Function1<Any?, Any?>?)?.invoke(result) },
            cursorBrush = cursorBrush,
            decorationBox = { inner -> LoweredCalls.invoke3(decorationBox, inner, currentComposer, 0) },
        )
    }
}
