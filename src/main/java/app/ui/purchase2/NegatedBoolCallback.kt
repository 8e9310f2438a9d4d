/*
 * Acts in one of two ways, picked by constructor argument order. Mode 0 calls the callback with
 * the inverse of enabled. Mode 1 reads its argument as a TextButtonBottomBarScope and adds two
 * buttons whose actions pass EditPromptAction or RegenerateAction, together with the callback, to
 * b0_2.u.
 */
package app.ui.purchase2

import bottombar.TextButtonBottomBarScope
import app.util4.b0_2
import tap.photo.boost.restoration.R
import videoaction.EditPromptAction
import videoaction.RegenerateAction

class NegatedBoolCallback : Function1<Any?, Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val callback: Function1<Any?, Any?>

    @JvmField
    val enabled: Boolean

    // Toggle mode: forwards the negated flag to the callback.
    constructor(callback: Function1<Any?, Any?>, enabled: Boolean) {
        mode = 0
        this.callback = callback
        this.enabled = enabled
    }

    // Bottom bar mode: adds the edit prompt and regenerate buttons.
    constructor(enabled: Boolean, callback: Function1<Any?, Any?>) {
        mode = 1
        this.enabled = enabled
        this.callback = callback
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // The invoke argument is unused in this mode. For example, enabled true sends
                // false.
                val toggled = !enabled
                callback.invoke(toggled)
                return Unit
            }
            else -> {
                val scope = value as TextButtonBottomBarScope
                // The edit button is added either way; only its icon switches to lock when
                // disabled. The regenerate button is the same in both states.
                val editIcon = if (enabled) R.drawable.edit else R.drawable.lock
                val editAction = EditPromptAction.INSTANCE
                val onAction = callback
                scope.addButton(R.string.ai_video_edit_prompt, editIcon, b0_2.u(onAction, editAction))
                scope.addButton(
                    R.string.ai_video_regenerate,
                    R.drawable.regenerate,
                    b0_2.u(onAction, RegenerateAction.INSTANCE)
                )
                return Unit
            }
        }
    }
}
