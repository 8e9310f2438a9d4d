// The app's nav graph under the name ContrastGraph and BoostBalanceErrorDialogGraph implement.
package app.navigation.graph

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val name: String

    val startDestination: Any

    override fun route(): String = name

    override fun startDestination(): app.navigation.routes.NavRoute = startDestination as app.navigation.routes.NavRoute
}
