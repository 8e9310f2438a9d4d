// A lambda of the AI generation screen (kind 1): the prompt field's change, handed to the screen's intents as
// UpdatePromptText.
package a3

import androidx.compose.ui.text.input.TextFieldValue
import app.wellevex.UpdatePromptText

class f1_2(private val kind: Int, private val onIntent: Function1<*, *>) : (TextFieldValue) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: TextFieldValue) {
        (onIntent as (Any?) -> Unit).invoke(UpdatePromptText(value))
    }
}
