package app.navigation.factory

import app.navgraph.NavGraph

/** The app's start graphs by their class (WalkThroughGraph, PurchaseGraph, HomeGraph). */
class PurchaseGraphFactory(private val graphs: Map<Class<*>, NavGraph>) {
    fun get(type: Class<*>): NavGraph = graphs.getValue(type)

    val graph: Map<Class<*>, NavGraph>
        get() = graphs
}
