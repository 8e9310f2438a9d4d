package app.textactions

import androidx.compose.runtime.MutableState

/** A text field's change into its saveable [state] (kind 11: the AI image result's feedback text). */
class TextStateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
