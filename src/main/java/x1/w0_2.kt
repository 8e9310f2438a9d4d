// Compose foundation's LayoutWeightElement (a Row child's weight) under the shrunk name the lowered code constructs.
package x1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Modifier.weight([weight], [fill]) of a Row's child. */
fun w0_2(weight: Float, fill: Boolean): Modifier = with(RowScopes.a) { Modifier.weight(weight, fill) }
