package retry

import navgraph.NavGraph

/** The retry dialog's graph of the nav host (the Dagger module registers the retry dialog under it). */
class RetryDialogGraph(private val startDestination: app.navigation.routes.NavRoute) : NavGraph {
    override val routeName: String = "RetryDialogGraph"

    override val navGraph: Any = startDestination
}
