package graphs

import routes.NavRoute

/**
 * A nav graph of the app under the name FiltersGraphRoute implements: its name ([getGraphName]),
 * which is the nested graph's route, and the destination it starts at ([getRoute]).
 */
interface NavGraphSpec : app.navgraph.NavGraph {
    fun getRoute(): NavRoute

    fun getGraphName(): String

    override val routeName: String get() = getGraphName()

    override val startDestination: Any get() = getRoute()
}
