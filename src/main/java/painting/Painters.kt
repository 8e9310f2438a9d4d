// Compose's painterResource as the lowered screens call it.
package painting

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeValue

object Painters {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painter(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }
}
