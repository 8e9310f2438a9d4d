// Compose UI's painterResource under the shrunk name the lowered code calls.
package u4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeValue

object a_2 {
    /** painterResource(id). */
    @JvmStatic
    fun k0(id: Int, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }
}
