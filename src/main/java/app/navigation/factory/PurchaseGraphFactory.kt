package app.navigation.factory

import app.navgraph.NavGraph
import app.navigation.destinations.NavDestinationSpec

/**
 * The app's graphs by their class (WalkThroughGraph, PurchaseGraph, HomeGraph, ...) and, by the
 * same class, the entries registered in each (in place of the dependency graph's multibindings).
 */
class PurchaseGraphFactory(
    private val graphs: Map<Class<*>, NavGraph>,
    private val entries: Map<Class<*>, Set<NavDestinationSpec>> = emptyMap(),
) {
    fun get(type: Class<*>): NavGraph = graphs.getValue(type)

    /** The nav host's nested graphs: each graph with its entries, in registration order. */
    val graph: Map<NavGraph, Set<NavDestinationSpec>>
        get() = entries.entries.associate { (type, specs) -> get(type) to specs }
}
