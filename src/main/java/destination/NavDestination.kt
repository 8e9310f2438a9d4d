package destination

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.routes.NavRoute

/**
 * A dialog or bottom-sheet destination of the nav graphs, by its route, its declared arguments
 * and its deep links; NavHostBuilder reads them through the function forms.
 */
interface NavDestination : NavRoute {
    override val route: String

    val arguments: List<NamedNavArgument>

    val deepLinks: List<Any>

    override fun route(): String = route

    override fun arguments(): List<NamedNavArgument> = arguments

    override fun deepLinks(): List<*> = deepLinks.filterIsInstance<NavDeepLink>()
}
