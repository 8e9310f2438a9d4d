package app.navigation.factory

import app.navigation.graphs.NavHostGraph
import app.navigation.destinations.NavDestinationSpec

/**
 * The app's graphs by their class (WalkThroughGraph, PurchaseGraph, HomeGraph, ...) and, by the
 * same class, the entries registered in each (in place of the dependency graph's multibindings).
 */
class PurchaseGraphFactory(
    private val graphs: Map<Class<*>, NavHostGraph>,
    private val entries: Map<Class<*>, Set<NavDestinationSpec>> = emptyMap(),
) {
    fun get(type: Class<*>): NavHostGraph = graphs.getValue(type)

    /** The nav host's nested graphs: each graph with its entries, in registration order. */
    val graph: Map<NavHostGraph, Set<NavDestinationSpec>>
        get() = entries.entries.associate { (type, specs) -> get(type) to specs }
}
