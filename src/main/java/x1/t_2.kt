// Compose foundation's Box scope under the shrunk name the lowered layouts read: [a]'s `a` aligns a child.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x1

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object t_2 {
    @JvmField
    val a = BoxAlign

    object BoxAlign {
        /** modifier.align(alignment) in a Box */
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

        /** modifier.matchParentSize() in a Box */
        fun b(modifier: Modifier): Modifier = with(BoxScopeInstance) { modifier.matchParentSize() }
    }
}
