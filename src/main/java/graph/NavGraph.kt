// The app's nav graph under the name PresetsGraphRoute, PermissionsRationaleGraph and
// SessionRecordingGraph (and IntegrityErrorNavGraph) implement: each gives its route as getRouteName() or route.
package graph

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val startDestination: Any

    fun getRouteName(): String = route

    val route: String get() = getRouteName()

    override fun route(): String = getRouteName()

    override fun startDestination(): app.navigation.routes.NavRoute = startDestination as app.navigation.routes.NavRoute
}
