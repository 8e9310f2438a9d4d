/*
 * Modifier element that builds a PopupNode carrying the given callback and gives it a ProducerNode
 * child holding state wrapped around that PopupNode; update only swaps the callback on the
 * existing node.
 */
package app.nodes

import app.modifier.ModifierNode
import app.node.ModifierNodeElement
import app.r8.n0_2

internal class FunctionNodeElement(val function: Function2<*, *, *>) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        val node = PopupNode()
        node.callback = this.function
        val nodeState = n0_2(node, 4)
        val producer = ProducerNode()
        producer.state = nodeState
        node.addChild(producer)
        return node
    }

    override fun update(node: ModifierNode) {
        (node as PopupNode).callback = this.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false
        // Equality is by identity, so a new function instance, even an identical lambda, yields an
        // unequal element.
        return function === other.function
    }
}
