// The app's nav graph under the name some of the tree's graphs implement (MivoViaNavGraph,
// VideoUpscaleNavGraph, FiltersNavGraph): its name and the destination it starts at.
package nav.graph

interface NavGraph {
    val name: String

    fun getStartDestination(): nav.destination.NavDestination
}
