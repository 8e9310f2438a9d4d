// Compose foundation's layout scopes (the scope a Box, Row or Column gives its content) under the names
// the lowered layouts call on them inline.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** BoxScopeInstance, whose modifiers lowered code calls as align(modifier, alignment) and matchParentSize(modifier). */
object BoxScopeImpl {
    @JvmField
    val instance: BoxScopeImpl = this

    /** The same instance, under the name SharedUtils reads (as BoxScopeInstance). */
    val INSTANCE: BoxScopeImpl get() = this

    fun align(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
        with(androidx.compose.foundation.layout.BoxScopeInstance as BoxScope) { modifier.align(alignment) }

    fun matchParentSize(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        with(androidx.compose.foundation.layout.BoxScopeInstance as BoxScope) { modifier.matchParentSize() }
}

object RowScopeImpl {
    @JvmField
    val instance: RowScope = RowScopeInstance

    /** [scope]'s Modifier.weight([weight]) (fill true). */
    @JvmStatic
    fun weight(scope: RowScope, modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier =
        with(scope) { modifier.weight(weight) }
}

object ColumnScopeImpl {
    /** ColumnScopeInstance's Modifier.weight([weight]) (fill true). */
    @JvmStatic
    fun weight(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier =
        with(ColumnScopeInstance) { modifier.weight(weight) }
}

/** The weight of a Row or Column child: foundation's LayoutWeightElement(weight, fill). */
fun LayoutWeightElement(weight: Float, fill: Boolean): androidx.compose.ui.Modifier =
    androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)
