package app.fieldstate

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/** A text field's state as ScreenEventHandler kind 4 reads it: its text's layout, once laid out ([layoutState]). */
class TextFieldStateHolder(@JvmField val layoutState: State<TextLayoutResult?>) {
    fun layoutResult(): LayoutResult? = layoutState.value?.let(::LayoutResult)

    /** The laid-out text: [cursorRect] is Compose's getCursorRect. */
    class LayoutResult(@JvmField val value: TextLayoutResult) {
        val layout: LayoutResult get() = this

        fun cursorRect(offset: Int): Rect = value.getCursorRect(offset)
    }
}
