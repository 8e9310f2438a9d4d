// Lowered composed-modifier factories (Modifier.() -> Modifier taking the composer) under their shrunk name;
// [kind] picks the factory.
package wa0

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Kind 11: the system bars' padding (the walkthrough's pages from API 35, where the app draws edge to edge). */
class d_2(private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        11 -> modifier.systemBarsPadding()
        else -> throw IllegalStateException("wa0.d_2 kind $kind")
    }
}
