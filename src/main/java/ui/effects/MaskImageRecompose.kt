package ui.effects

import androidx.compose.runtime.Composer
import o3.p_2

/** Restarts MaskedImageRenderer.renderMask with the arguments of its last run. */
class MaskImageRecompose(
    private val maskImage: v3.e_2,
    private val modifier: p_2,
    private val scale: Float,
    private val translation: Long,
    private val transformOrigin: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        MaskedImageRenderer.renderMask(
            maskImage, modifier, scale, translation, transformOrigin, composer, app.dispatch.l_2.M(changed or 1),
        )
    }
}
