package app.navigation.entry

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute

/**
 * An entry of the nav host that draws its screen in its lowered form, with the composer it is
 * handed (the merged ScreenEntry): the destination it is registered under ([getDestination]) and
 * its screen ([showContent]).
 */
interface ComposerNavEntry : screens.NavEntry<Any> {
    fun getDestination(): NavRoute

    fun showContent(currentNavEntry: NavBackStackEntry, controller: NavController, composer: Composer, changed: Int)

    override fun destination(): NavRoute = getDestination()

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) =
        showContent(entry, navController, composer, changed)
}
