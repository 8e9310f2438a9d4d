package common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A remembered action on a state, by [kind]: 21 a slider drag ends, its dragging flag goes false; the result entries'
 * dialogs close (EntryComposableProvider, which imports it as app.lambdas.StateAction): 12 the enhance result's save
 * upsell, 18 the AI image result's feedback dialog, 19 its feedback confirmation, 20 its save upsell. Kinds 10 and 11
 * (the enhance result's derived banner and visible tools) are not written.
 */
class StateAction(private val state: State<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            12, 18, 19, 20, 21 -> (state as MutableState<Boolean>).value = false
            else -> throw IllegalStateException("StateAction kind $kind")
        }
        return Unit
    }
}
