// Compose UI's modifier materialization under the shrunk name the lowered layouts call.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    /** composer.materialize(modifier). */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
