// Compose Material 3's IconButton under the shrunk name the lowered code calls: its content is a lowered
// composable lambda; [defaults] bit 2 leaves it enabled.
package app.compose.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.support.composeIn

object d1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            IconButton({ onClick() }, modifier ?: Modifier, enabled || (defaults and 4) != 0) {
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
}
