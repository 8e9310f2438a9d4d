/*
 * Describes a toggle modifier element that creates a ToggleNode and later pushes its settings into
 * the existing node instead of rebuilding it. Semantics are invalidated only when the enabled flag
 * actually changes, while the callback and clickable settings are reapplied on every update.
 * Equality compares all five fields, with the callback compared by identity.
 */
package ui.semantics

import app.ui.helpers.ModifierNode
import app.ui.node.ComposeApplier
import app.ui.node.ModifierNodeElement
import hashing.HashCombiner
import interaction.InteractionSource
import properties.DetectionType

internal class ToggleNodeElement(
    @JvmField val enabled: Boolean,
    @JvmField val indication: InteractionSource?,
    @JvmField val focusable: Boolean,
    @JvmField val interactionSource: DetectionType,
    @JvmField val onCheckedChange: Function1<Boolean, Unit>
) : ModifierNodeElement() {

    public override fun create(): ModifierNode {
        return ToggleNode(this.enabled, this.indication, this.focusable, this.interactionSource, this.onCheckedChange)
    }

    public override fun update(node: ModifierNode) {
        val toggleNode = node as ToggleNode
        if (toggleNode.state != this.enabled) {
            toggleNode.state = this.enabled
            ComposeApplier.invalidateSemantics(toggleNode)
        }
        toggleNode.onValueChange = this.onCheckedChange
        // The node's existing click action is passed back in, so the clickable is reconfigured
        // without replacing that action.
        val clickAction = toggleNode.clickAction
        toggleNode.updateClickable(this.indication, null, false, this.focusable, null, this.interactionSource, clickAction)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToggleNodeElement) {
            return false
        } else if (this.enabled != other.enabled) {
            return false
        } else if (!(this.indication == other.indication)) {
            return false
        } else {
            if (this.focusable != other.focusable) {
                return false
            } else if (!(this.interactionSource == other.interactionSource)) {
                return false
            } else if (this.onCheckedChange !== other.onCheckedChange) {
                return false
            } else {
                return true
            }
        }
    }

    public override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false; e.g. enabled true with a null
        // indication gives 38161, then 36672721 after the multiply by 961, before the combiner
        // mixes in a false constant, focusable and the detection value.
        val base: Int = java.lang.Boolean.hashCode(this.enabled) * 31
        val combined: Int = HashCombiner.combineBoolean(HashCombiner.combineBoolean((base + (this.indication?.hashCode() ?: 0)) * 961, 31, false), 31, this.focusable)
        return this.onCheckedChange.hashCode() + HashCombiner.combineInt(this.interactionSource.value, combined, 31)
    }
}
