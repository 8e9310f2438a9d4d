/*
 * Modifier element that creates an AnchorNode for a suspend callback, replaces that callback on
 * update, and equals only an element holding the identical function instance.
 */
package app.nodes

import app.modifier.ModifierNode
import app.node.ModifierNodeElement

internal class SuspendFunctionNodeElement(val function: suspend (Any?) -> Unit) : ModifierNodeElement() {
    override fun create(): ModifierNode = AnchorNode(this.function)

    override fun update(node: ModifierNode) {
        (node as AnchorNode).callback = this.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendFunctionNodeElement) return false
        return function === other.function
    }
}
