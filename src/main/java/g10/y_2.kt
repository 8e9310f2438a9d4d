// Lowered composed-modifier factories under their shrunk name; [kind] 26 makes the modifier call [onClick] when tapped.
package g10

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class y_2(private val kind: Int, private val onClick: Function0<*>) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        26 -> modifier.clickable { onClick.invoke() }
        else -> throw IllegalStateException("g10.y_2 kind $kind")
    }
}
