// The app's nav graph under the name AiGenerationGraph implements: its route and start destination.
package app.nav

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val route: String

    fun getStartDestination(): app.navigation.routes.NavRoute

    override fun route(): String = route

    override fun startDestination(): app.navigation.routes.NavRoute = getStartDestination()
}
