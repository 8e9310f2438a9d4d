package shadow

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import app.beforeafter.ShadowGradient

/** Recomposes ShadowGradient with the same arguments and default bits. */
class ShadowGradientRestart(
    private val modifier: o3.p_2,
    private val contentScale: ContentScale,
    private val changed: Int,
    private val mask0: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ShadowGradient(modifier, contentScale, composer, a3.l_2.M(changed or 1), mask0)
}
