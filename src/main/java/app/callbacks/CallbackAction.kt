package app.callbacks

import app.editor.enhance.ColorizeOption

/** The Colorize button's label tap in the tool row (ToolListItem, kind 3): hands Colorize to the row's callback. */
class CallbackAction(val kind: Int, private val onIntent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onIntent(ColorizeOption.INSTANCE)

    /**
     * The ad's cancel callback of the result entries' interstitials (EntryComposableProvider, kinds 9 and 22): the step
     * runs on; kind 18 the AI image grid's media action (the step is that action).
     */
    constructor(kind: Int, onContinue: () -> Any?) : this(kind, { _: Any? -> onContinue(); Unit })
}
