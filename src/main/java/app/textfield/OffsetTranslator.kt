package app.textfield

import androidx.compose.ui.text.input.OffsetMapping

/** Compose's OffsetMapping under the name ScreenEventHandler kind 4 (the text field's cursor) calls it. */
interface OffsetTranslator : OffsetMapping {
    fun toTransformed(offset: Int): Int = originalToTransformed(offset)
}
