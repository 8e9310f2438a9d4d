// A composed modifier that makes its element clickable, a tap running [onClick] ([variant] tells the merged lambdas apart).
package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickModifierFactory(private val variant: Int, private val onClick: () -> Unit) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.clickable { onClick() }
}
