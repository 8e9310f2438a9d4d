// The selection events of the Me tab's grid in home's content slot (the first commit's app/home2/PaddedScreenContent
// builds it, kind 3), written from that caller as no file declares it: a choice of generations is kept in [selectedState],
// leaving selection mode clears it, and every other event (and the mode's change) goes on to [onIntent].
package app.selectionactions

import androidx.compose.runtime.MutableState
import app.mescreen.OnSelectContent
import app.mescreen.SetSelectionMode

class SelectionToggleAction(
    private val onIntent: (Any?) -> Unit,
    private val selectedState: MutableState<Set<Any?>>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (event) {
            is OnSelectContent -> selectedState.value = event.items.toSet()
            is SetSelectionMode -> {
                if (!event.enabled) selectedState.value = emptySet()
                onIntent(event)
            }
            else -> onIntent(event)
        }
    }
}
