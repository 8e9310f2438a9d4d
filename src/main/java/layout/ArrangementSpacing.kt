// Compose foundation's RowScopeInstance (the scope a Row gives its content) under the name the lowered rows read it
// by, with its weight as they call it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object ArrangementSpacing : RowScope by RowScopeInstance {
    /** [scope]'s Modifier.weight([weight]) (fill true). */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
