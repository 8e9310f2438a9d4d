/*
 * Routes one callback object to one of five behaviours picked by kind: storing layout coordinates,
 * mirroring focus into focusedState, applying a text change to the SelectionController, and
 * running a ConfigState's action code through actionRunner. Each branch casts p0 to the type it
 * expects, so an argument of the wrong type for the kind throws ClassCastException.
 */
package app.flow2

import app.input.ConfigState
import app.input.PromptText
import app.text.RangeDefaults
import app.ui.node.FloatSample

/**
 * Callback shared by several text field hooks; [kind] selects which one runs.
 */
class ActionHandler(
    val owner: SelectionController,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val sample = p0 as FloatSample
                val selectionHandler = owner.layoutHolder
                // With no layout holder attached, the coordinates are dropped.
                if (selectionHandler != null) {
                    selectionHandler.coordinates = sample
                }
                return Unit
            }

            1 -> {
                val value = p0 as Boolean
                owner.focusedState.value = value
                return Unit
            }

            2 -> {
                val owner = owner
                val other = owner.pendingReset
                val value = p0 as PromptText
                val currentState = value.content.text
                val stateObj = owner.currentText

                // A changed text hides the handles and clears the one-shot flag or the highlight
                if (currentState != stateObj?.text) {
                    owner.handleMode.value = SelectionMode.None
                    // pendingReset is a one-shot flag. The first changed text after it is set only
                    // clears it and leaves highlightOn alone, and later changes turn highlightOn
                    // off.
                    val pending = other.value as Boolean
                    if (pending) {
                        other.value = false
                    } else {
                        owner.highlightOn.value = false
                    }
                }

                // Both previews are reset to the same EMPTY range before onValueChange runs, so
                // that callback sees no stale preview.
                val emptyRangeValue = RangeDefaults.EMPTY
                val emptyRange = emptyRangeValue
                owner.selectionPreview = emptyRange
                owner.deletionPreview = emptyRange
                owner.onValueChange.invoke(value)

                // The recompose handle's owner is invalidated last, after the new value has been
                // forwarded, and the step is skipped when the handle has no owner.
                val selectionHolder = owner.recomposeHandle
                val selectionHandler = selectionHolder.owner
                if (selectionHandler != null) {
                    selectionHandler.invalidate(selectionHolder, null)
                }
                return Unit
            }

            3 -> {
                val config = p0 as ConfigState
                // Kind 3 discards the runner's result and returns Unit.
                owner.actionRunner.runAction(config.code)
                return Unit
            }

            else -> {
                val config = p0 as ConfigState
                // Any kind other than 0 to 3 returns the runner's result to the caller.
                return owner.actionRunner.runAction(config.code)
            }
        }
    }
}
