/*
 * Modifier element that creates a ContextMenuModifierNode from an anchor holder and three
 * callbacks, and on update moves the existing node onto the new holder and callbacks instead of
 * rebuilding it.
 */
package app.nodes

import app.modifier.ModifierNode
import app.node.ModifierNodeElement
import app.state.AnchorHolder
import app.work2.ObserveTransformationEventsCoroutine

internal class MultiFunctionNodeElement(
    val state: AnchorHolder,
    val function: suspend () -> Unit,
    val onEnter: ObserveTransformationEventsCoroutine?,
    val onExit: Function1<*, *>
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        return ContextMenuModifierNode(state, function, onEnter, onExit)
    }

    override fun update(node: ModifierNode) {
        (node as ContextMenuModifierNode).apply {
            // Clears the previous holder's owner first; if the same holder is passed again, the
            // next step sets it back.
            anchorHolder.owner = null
            anchorHolder = state.apply {
                owner = node
                // The holder's status mirrors whether the node is attached at the moment of the
                // update.
                status = if (node.isAttached) AttachStatus.Attached else AttachStatus.Detached
            }
            positionProvider = function
            onAnchorChanged = onEnter
            onPositionOf = onExit
        }
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + function.hashCode()
        result = 31 * result + (onEnter?.hashCode() ?: 0)
        result = 31 * result + onExit.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiFunctionNodeElement) return false

        // Each field is compared by identity, while hashCode combines their hash codes with null
        // onEnter counted as 0.
        if (this.state !== other.state) return false
        if (this.function !== other.function) return false
        if (this.onEnter !== other.onEnter) return false
        if (this.onExit !== other.onExit) return false

        return true
    }
}
