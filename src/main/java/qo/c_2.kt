// Compose's painterResource under the shrunk name the lowered code calls.
package qo

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeValue

object c_2 {
    /** painterResource(id) */
    @JvmStatic
    fun A(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }
}
