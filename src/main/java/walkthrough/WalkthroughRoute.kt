package walkthrough

import app.navgraph.NavGraph

/**
 * The walkthrough graph shown on a first launch (StartupNavigation, as WalkThroughGraph).
 */
class WalkthroughRoute(override val startDestination: Any) : NavGraph {
    override val routeName: String
        get() = "WalkThroughGraph"
}
