// The names under which the decompiled tree uses the app's nav graph and destination here.
package app.navigation.core

typealias NavDestination = app.navigation.routes.NavRoute

/**
 * A nav graph of the app under the name RemoveGraphDestination implements: its name, which is the
 * nested graph's route, and the destination it starts at.
 */
interface NavGraph : app.navgraph.NavGraph {
    val name: String

    override val routeName: String get() = name

    override val startDestination: NavDestination
}
