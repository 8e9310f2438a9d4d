package app.purchase.nav

import app.navgraph.NavGraph
import app.purchase.route.PurchaseRoute

class PurchaseNavGraph(override val startDestination: PurchaseRoute) : NavGraph {
    /**
     * The route name is the same for every startDestination.
     */
    override val routeName: String
        get() = "PurchaseGraph"

    /** The graph's route, as the paywall's close pops up to it (NavigateAction, PhotosPermissionNavOptions). */
    val routePattern: String get() = routeName
}
