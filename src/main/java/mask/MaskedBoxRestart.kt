package mask

import androidx.compose.runtime.Composer
import app.beforeafter.MaskedBox

/** Recomposes MaskedBox with the same arguments. */
class MaskedBoxRestart(
    private val modifier: o3.p_2,
    private val scale: Float,
    private val offset: Long,
    private val displaySize: Long,
    private val containerSize: Long,
    private val strokeWidth: Float,
    private val strokeColor: Long,
    private val onMaskGenerated: Function1<*, *>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MaskedBox(
        modifier, scale, offset, displaySize, containerSize, strokeWidth, strokeColor, onMaskGenerated, composer,
        a3.l_2.M(changed or 1),
    )
}
