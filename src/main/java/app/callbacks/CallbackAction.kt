package app.callbacks

import app.editor.enhance.ColorizeOption

/** The Colorize button's label tap in the tool row (ToolListItem, kind 3): hands Colorize to the row's callback. */
class CallbackAction(val kind: Int, private val onIntent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onIntent(ColorizeOption.INSTANCE)
}
