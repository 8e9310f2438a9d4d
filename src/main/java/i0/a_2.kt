// Compose UI's modifier materialization under the shrunk name the lowered layouts call.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    /** composer.materialize(modifier). */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.composed(factory): the factory (a lowered Modifier.(Composer, Int) -> Modifier) runs for each element. */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier = ui.ModifierFactory.composed(modifier, factory)
}
