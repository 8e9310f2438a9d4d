/*
 * Modifier element that creates an OverlayLayoutNode holding the supplier and, on update, only
 * assigns the supplier to the existing node's onTap. Equality and hash both follow the supplier.
 */
package app.ui.node

import app.ui.base.ModifierNode
import app.ui.tree.ModifierNodeElement

internal class SupplierElement(
    val supplier: Function0<Unit>,
) : ModifierNodeElement() {
    override fun create(): ModifierNode {
        return OverlayLayoutNode(supplier)
    }

    override fun update(p1: ModifierNode) {
        val overlayLayoutNode = p1 as OverlayLayoutNode
        overlayLayoutNode.onTap = supplier
    }

    override fun hashCode(): Int {
        return supplier.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupplierElement) {
            return false
        }
        val otherSupplier = other.supplier
        // Reference equality: a new lambda instance makes the elements unequal.
        return supplier === otherSupplier
    }
}
