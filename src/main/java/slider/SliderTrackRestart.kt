package slider

import androidx.compose.runtime.Composer
import app.beforeafter.SliderTrack
import app.compose.ui.l0_2

/** Recomposes SliderTrack with the same arguments. */
class SliderTrackRestart(
    private val modifier: o3.p_2,
    private val colors: l0_2,
    private val enabled: Boolean,
    private val centered: Boolean,
    private val trackHeight: Float,
    private val fraction: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        SliderTrack(modifier, colors, enabled, centered, trackHeight, fraction, composer, a3.l_2.M(changed or 1))
}
