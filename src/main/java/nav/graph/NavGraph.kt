// The app's nav graph under the name some of the tree's graphs implement (MivoViaNavGraph,
// VideoUpscaleNavGraph, FiltersNavGraph): its name and the destination it starts at.
package nav.graph

interface NavGraph : app.navigation.graphs.NavHostGraph {
    val name: String

    fun getStartDestination(): nav.destination.NavDestination

    override fun route(): String = name

    override fun startDestination(): app.navigation.routes.NavRoute = getStartDestination()
}
