package painter

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeValue

object PainterUtils {
    /** painterResource(id). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }
}
