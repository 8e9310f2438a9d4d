package icons

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.beforeafter.PainterImage

/** Recomposes PainterImage with the same arguments and default bits. */
class PainterImageRestart(
    private val painter: Painter,
    private val contentDescription: String?,
    private val modifier: o3.p_2,
    private val tintColor: Long,
    private val changed: Int,
    private val mask0: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        PainterImage(painter, contentDescription, modifier, tintColor, composer, a3.l_2.M(changed or 1), mask0)
}
