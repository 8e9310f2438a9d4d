@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose foundation's ColumnScope.weight under the shrunk name the lowered columns call.
package C

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object B_2 {
    /** ColumnScope's weight(weight) (fill = true). */
    @JvmStatic
    fun b(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
