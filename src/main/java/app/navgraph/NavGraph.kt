package app.navgraph

/**
 * A navigation graph of the app, as the dependency component keys its destination entries by it:
 * the route the graph is registered under and the destination it starts at.
 */
interface NavGraph {
    val startDestination: Any

    val routeName: String
}
