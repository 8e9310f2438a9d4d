// Compose foundation's ColumnScopeInstance weight, which lowered Column code calls inline under this name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x1

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object x_2 {
    /** ColumnScopeInstance itself (a Column's content scope). */
    @JvmField
    val a: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance

    /** Modifier.weight([weight]) in a Column (fill true). */
    @JvmStatic
    fun b(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
