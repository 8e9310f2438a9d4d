// Compose ui's modifier materialization as the lowered layouts call it (BoxKt.materialize).
package app.ui.base

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BoxKt {
    /** The modifier with its composed elements run in the composer (what a layout node is given). */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ui.ModifierFactory.materialize(composer, modifier)
}
