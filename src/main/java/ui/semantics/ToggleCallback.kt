/*
 * Handles two semantics callbacks chosen by kind: kind 0 maps a toggle-type autofill value onto
 * the receiver's toggleable state and reports whether it applied it, while any other kind marks a
 * parent semantics node consumed, reruns its semantics block on the receiver, invalidates its
 * semantics and returns false.
 */
package ui.semantics

import app.ui.node.ComposeApplier
import app.ui.node.TraversableNode
import autofill.AutofillData
import material.ParentSemanticsNode
import properties.SemanticsKeys
import properties.SemanticsReceiver
import toggle.ToggleState

class ToggleCallback(@JvmField val state: SemanticsReceiver?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        var handled = true
        val receiver = this.state
        return when (kind) {
            0 -> {
                val autofillValue = (it as AutofillData).autofillValue
                // Non-toggle autofill values give null and leave the state untouched, so the
                // result is false; the receiver must be non-null once a toggle value arrives.
                val toggleValue: Boolean? = if (autofillValue.isToggle) autofillValue.toggleValue else null
                if (toggleValue != null) {
                    val toggleState = if (toggleValue) ToggleState.On else ToggleState.Off
                    receiver!!.set(SemanticsKeys.ToggleableState, toggleState)
                } else {
                    handled = false
                }
                handled
            }
            else -> {
                val node = it as TraversableNode
                val parent = node as ParentSemanticsNode
                parent.consumed = true
                parent.semanticsBlock.invoke(receiver)
                ComposeApplier.invalidateSemantics(parent)
                false
            }
        }
    }
}
