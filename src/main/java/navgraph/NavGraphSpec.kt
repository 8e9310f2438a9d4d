package navgraph

import app.navigation.routes.NavRoute

/**
 * A nav graph of the app under the name CropNavGraph implements: its route ([route]) and the
 * destination it starts at ([startRoute]).
 */
interface NavGraphSpec : app.navgraph.NavGraph {
    fun startRoute(): NavRoute = startDestination as NavRoute

    override val routeName: String get() = route()

    override val startDestination: Any get() = startRoute()
}
