package screen

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import navigation.NavDestination
import screens.NavEntry

/**
 * A screen entry of the nav host: [content] draws the screen for the back-stack entry with the host's
 * controller (a composable called with its composer and change flags); [destination] is the route
 * it is registered under.
 */
interface ComposableScreen : NavEntry<Any> {
    fun content(currentNavEntry: NavBackStackEntry, controller: NavHostController, composer: Composer, changed: Int)

    override fun destination(): NavDestination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) =
        content(entry, navController as NavHostController, composer, changed)
}
