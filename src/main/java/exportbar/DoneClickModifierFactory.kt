// The export bar's Done: a composed modifier that makes the label clickable, a tap running [onDone].
package exportbar

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DoneClickModifierFactory(private val onDone: () -> Any?, private val variant: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.clickable { onDone() }
}
