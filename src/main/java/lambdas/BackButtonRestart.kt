package lambdas

import androidx.compose.runtime.Composer
import app.beforeafter.BackButton

/** Recomposes BackButton with the same arguments. */
class BackButtonRestart(
    private val modifier: o3.p_2,
    private val onBackClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = BackButton(modifier, onBackClick, composer, a3.l_2.M(changed or 1))
}
