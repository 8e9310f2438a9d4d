package enhancegraph

import navgraph.NavGraph

/**
 * The enhance graph of the nav host (the Dagger module registers the enhance dialog, the result, the
 * post-save screen and the exit question under it), starting at [startDestination].
 */
class EnhanceGraph(private val startDestination: app.navigation.routes.NavRoute) : NavGraph {
    override val routeName: String = "EnhanceGraph"

    override val navGraph: Any = startDestination
}
