/*
 * Modifier node keyed by ThumbnailCache that holds an optional state.
 */
package app.nodes

import app.modifier.ModifierNode
import app.node.KeyedNode
import app.r8.n0_2

class ProducerNode : ModifierNode(), KeyedNode {
    var state: n0_2? = null
    override val key: Any
        get() = ThumbnailCache
}
