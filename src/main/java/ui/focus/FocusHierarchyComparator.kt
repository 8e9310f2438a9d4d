package ui.focus

import layout.LayoutTreeNode
import layout.NodeCoordinatorExt
import java.util.Comparator

/**
 * A comparator used to sort focus targets. Targets eligible for focus search come first; two
 * eligible targets are ordered by the place order of the first differing ancestors of their
 * layout nodes.
 */
object FocusHierarchyComparator : Comparator<FocusTargetEntry> {
    override fun compare(o1: FocusTargetEntry, o2: FocusTargetEntry): Int {
        // Only targets that are both eligible are ordered by their position in the layout tree.
        if (FocusSearchUtils.isEligible(o1) && FocusSearchUtils.isEligible(o2)) {
            // If both nodes are null, they count as equal and 0 is returned.
            var layer1: LayoutTreeNode? = NodeCoordinatorExt.layoutNodeOf(o1)
            var layer2: LayoutTreeNode? = NodeCoordinatorExt.layoutNodeOf(o2)

            // Targets in the same layout node are treated as equal.
            if (layer1 != layer2) {
                // Ancestor chains, ordered from the root down.
                val layer1Parents = mutableListOf<LayoutTreeNode>()
                while (layer1 != null) {
                    // Inserting at the front leaves the root at index 0.
                    layer1Parents.add(0, layer1)
                    layer1 = layer1.parentNode()
                }

                val layer2Parents = mutableListOf<LayoutTreeNode>()
                while (layer2 != null) {
                    layer2Parents.add(0, layer2)
                    layer2 = layer2.parentNode()
                }

                // Only the depth of the shorter chain is compared. If one node is an ancestor of
                // the other, or only one node is null, no entry differs and the code below throws.
                val lastIndex = minOf(layer1Parents.size - 1, layer2Parents.size - 1)
                for (index in 0..lastIndex) {
                    val nextLayer1 = layer1Parents[index]
                    val nextLayer2 = layer2Parents[index]

                    if (nextLayer1 != nextLayer2) {
                        // The first differing ancestors decide the order by their place order.
                        return nextLayer1.placeOrder().compareTo(nextLayer2.placeOrder())
                    }
                }

                // Both layout nodes should share a common ancestor.
                throw IllegalStateException(
                    "Could not find a common ancestor between the two " +
                            "FocusModifiers."
                )
            }
        } else if (FocusSearchUtils.isEligible(o1)) {
            // Eligible targets sort before ineligible ones. Two ineligible targets compare equal.
            return -1
        } else if (FocusSearchUtils.isEligible(o2)) {
            return 1
        }
        return 0
    }
}
