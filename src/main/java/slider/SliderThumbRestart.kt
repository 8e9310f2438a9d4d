package slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.beforeafter.SliderThumb
import app.compose.ui.l0_2

/** Recomposes SliderThumb with the same arguments. */
class SliderThumbRestart(
    private val modifier: o3.p_2,
    private val interactionSource: MutableInteractionSource,
    private val colors: l0_2,
    private val enabled: Boolean,
    private val thumbRadius: Float,
    private val elevation: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        SliderThumb(modifier, interactionSource, colors, enabled, thumbRadius, elevation, composer, a3.l_2.M(changed or 1))
}
