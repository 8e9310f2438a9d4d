package navgraph

import app.navigation.routes.NavRoute

/**
 * A nav graph of the app under the name some of the tree's graphs implement: each gives its route
 * (ValmerenNavGraph: [route]; AiImageGraph, ForceUpdateGraph: [routeName]) and its start destination
 * ([startDestination] or [navGraph]); the other name of each reads it.
 */
interface NavGraph : app.navgraph.NavGraph {
    val route: String get() = routeName

    override val routeName: String get() = route

    val navGraph: NavRoute get() = startDestination as NavRoute

    override val startDestination: Any get() = navGraph
}
