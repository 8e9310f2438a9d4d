// Compose foundation's Spacer under the shrunk name the lowered layouts call (b: the composer first, then the modifier).
package C

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object c_2 {
    /** Spacer(modifier). */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }
}
