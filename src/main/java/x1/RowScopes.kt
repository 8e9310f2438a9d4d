// Compose foundation's RowScopeInstance (the scope a Row gives its content) and its weight, which lowered Row code
// laid out inline calls on the instance (x1.n1_2 is the RowScope type itself).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object RowScopes {
    /** RowScopeInstance */
    @JvmField
    val a: RowScope = RowScopeInstance

    /** [scope]'s Modifier.weight([weight]) (fill true). */
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
