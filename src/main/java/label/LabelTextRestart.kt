package label

import androidx.compose.runtime.Composer
import app.beforeafter.LabelText

/** Recomposes LabelText with the same arguments. */
class LabelTextRestart(
    private val changed: Int,
    private val kind: Int,
    private val text: String,
    private val modifier: o3.p_2,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = LabelText(modifier, text, composer, a3.l_2.M(changed or 1))
}
