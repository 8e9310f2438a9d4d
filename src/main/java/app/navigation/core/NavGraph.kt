// The app's nav graph under the name RemoveGraphDestination implements.
package app.navigation.core

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val name: String

    val startDestination: NavDestination

    override fun route(): String = name

    override fun startDestination(): app.navigation.routes.NavRoute = startDestination
}
