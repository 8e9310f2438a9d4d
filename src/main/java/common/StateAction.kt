package common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A remembered action on a state, by [kind]: 21 a slider drag ends, its dragging flag goes false; the result entries'
 * dialogs close (EntryComposableProvider, which imports it as app.lambdas.StateAction): 12 the enhance result's save
 * upsell, 18 the AI image result's feedback dialog, 19 its feedback confirmation, 20 its save upsell. The enhance
 * result's derived states: 10 its banner (shown while its flag, the colorize tooltip's, is on), 11 the tools its
 * screen mode shows (the main tools, the edit tools, the beautify options or the face-enhance options).
 */
class StateAction(private val state: State<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            10 -> return (state as State<Boolean>).value
            11 -> return when (state.value) {
                app.editing.tools.EditTools -> app.enhance.ui.EDIT_TOOLS
                app.editing.tools.BeautifyTools -> app.enhance.ui.BEAUTIFY_TOOLS
                app.editing.tools.FaceEnhanceTools ->
                    listOf(app.tool.intent.FaceEnhanceOff.INSTANCE, app.tool.intent.FaceEnhanceDefault.INSTANCE, app.tool.intent.FaceEnhancePlus.INSTANCE)
                else -> listOf(
                    app.tool.intent.FaceEnhancer.INSTANCE, app.tool.intent.BokehEntry.INSTANCE, app.tool.intent.BeautifyEntry.INSTANCE,
                    app.tool.intent.EditEntry.INSTANCE, app.tool.intent.LowLightFix.INSTANCE, app.tool.intent.ColorsEntry.INSTANCE,
                )
            }
            12, 18, 19, 20, 21 -> (state as MutableState<Boolean>).value = false
            else -> throw IllegalStateException("StateAction kind $kind")
        }
        return Unit
    }
}
