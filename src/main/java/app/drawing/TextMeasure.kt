package app.drawing

import app.autofill.TextFieldBinder
import app.layout.LayoutOptions
import app.layout.TextLayoutCache

object TextMeasure {
    /** The text layout of [input] under [options] (ScreenEventHandler kind 6). */
    @JvmStatic
    fun lookup(input: TextFieldBinder.Input, options: LayoutOptions): TextLayoutCache = TextLayoutCache(input.textLayout, options)
}
