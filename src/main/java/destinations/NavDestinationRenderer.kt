package destinations

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute

/**
 * An entry of the nav host under the merged renderer's names: the destination it is registered
 * under ([getNavigationDestination]) and its screen, drawn with the composer it is handed ([renderDestination]).
 */
interface NavDestinationRenderer : screens.NavEntry<Any> {
    fun getNavigationDestination(): NavRoute

    fun renderDestination(entry: NavBackStackEntry, controller: NavController, composer: Composer, changed: Int)

    override fun destination(): NavRoute = getNavigationDestination()

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) =
        renderDestination(entry, navController, composer, changed)
}
