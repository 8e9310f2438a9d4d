@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semanticsutil

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.isHidden

/** Compose's semantics checks under the name the tree calls. */
object SemanticsChecks {
    /** Whether [node] is hidden (transparent or invisible to the user). */
    @JvmStatic
    fun isHidden(node: SemanticsNode): Boolean = node.isHidden
}
