package stateadapters

import androidx.compose.runtime.Composer
import compose.ComposeUtils
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.enhance.ui.ScreenDestinationRenderer

/**
 * The restart of a screen the merged nav renderer draws: on recomposition of its restart group it
 * draws [renderer]'s destination again with the same entry and controller. [kind] names the
 * renderer's screen that set it (each goes back through renderDestination, which picks the screen
 * by the renderer's variant).
 */
class RestartAdapter(
    private val renderer: ScreenDestinationRenderer,
    private val entry: NavBackStackEntry,
    private val controller: NavController,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        renderer.renderDestination(entry, controller, composer, ComposeUtils.updateChangedFlags(changed or 1))
}
