package gradient

import androidx.compose.runtime.Composer
import app.beforeafter.GradientOverlay

/** Recomposes GradientOverlay with the same arguments. */
class GradientOverlayRestart(
    private val modifier: o3.p_2,
    private val height: Float,
    private val gradientColor: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        GradientOverlay(height, a3.l_2.M(changed or 1), gradientColor, composer, modifier)
}
