// Compose material's Divider under the shrunk name the lowered dialogs call.
package s2

import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn

object a0_2 {
    /** Divider(modifier, packed colour, thickness in dp, start indent in dp). */
    @JvmStatic
    fun c(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Divider(modifier ?: Modifier, Color(color.toULong()), thickness.dp, startIndent.dp)
        }
}
