package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose ui's composed modifiers (ModifierFactory) under the name the lowered lists call. */
object ModifierSupport {
    @JvmStatic
    fun composed(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier = ModifierFactory.composed(modifier, factory)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierFactory.materialize(composer, modifier)
}
