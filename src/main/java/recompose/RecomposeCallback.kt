package recompose

import androidx.compose.runtime.Composer
import app.home2.HomeScreen

/** Recomposes home's content (kind 21) with the arguments it was drawn with. */
class RecomposeCallback(
    private val screen: HomeScreen,
    private val entry: ja.k,
    private val controller: ja.z_2,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = screen.content(entry, controller, composer, a3.l_2.M(changed or 1))
}
