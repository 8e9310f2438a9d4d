// Compose ui's modifier materialization as the lowered home tool tiles call it (BoxKt.materialize).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BoxKt {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierFactory.materialize(composer, modifier)
}
