/*
 * Modifier element for size animation. create builds a SizeAnimationNode with the spring spec, and
 * update writes the current spec into an existing node. Equality and hashing depend only on anim.
 */
package animation

import app.home.loader.SpringAnimationSpec
import node.ModifierNodeElement
import ui.AlignmentCompanion
import ui.ModifierNode

internal class SizeAnimationElement(
    private val anim: SpringAnimationSpec,
) : ModifierNodeElement() {

    override fun create() : ModifierNode {
        return SizeAnimationNode(anim)
    }

    /**
     * The cast requires a node that came from create.
     */
    override fun update(node: ModifierNode) {
        (node as SizeAnimationNode).animationSpec = anim
    }

    override fun equals(other: Any?): Boolean {
        if( other is SizeAnimationElement && other.anim == anim ){
            if( AlignmentCompanion.defaultAlignment == AlignmentCompanion.defaultAlignment )
                return true
        }
        return false
    }

    override fun hashCode() : Int {
        var hc = anim.hashCode()
        // Mixes anim's hash with the hash of -1.0f, so equal anim values give equal hashes.
        return ((hc*31) + ((-1.0f).hashCode()*31) + (-1.0f).hashCode()) * 31
    }

}
