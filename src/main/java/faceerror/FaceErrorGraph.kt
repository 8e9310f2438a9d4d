package faceerror

import navgraph.NavGraph

/** The face error dialog's graph of the nav host (the Dagger module registers the face error under it). */
class FaceErrorGraph(private val startDestination: app.navigation.routes.NavRoute) : NavGraph {
    override val routeName: String = "FaceErrorGraph"

    override val navGraph: Any = startDestination
}
