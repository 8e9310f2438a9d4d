package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.routes.NavRoute

/**
 * An entry of the nav host under the merged renderer's names: the destination it is registered
 * under ([getNavigationDestination]) and its screen, drawn with the composer it is handed ([renderDestination]).
 */
interface NavDestinationRenderer : screens.NavEntry<Any> {
    fun getNavigationDestination(): NavRoute

    /** The screen; each entry implements this or [Content] (HomeScreenEntry, as a composable). */
    fun renderDestination(entry: NavBackStackEntry, controller: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(entry, controller as NavHostController) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Content(currentNavEntry: NavBackStackEntry, controller: NavHostController) {
        renderDestination(currentNavEntry, controller, currentComposer, 0)
    }

    override fun destination(): NavRoute = getNavigationDestination()

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) =
        renderDestination(entry, navController, composer, changed)
}
