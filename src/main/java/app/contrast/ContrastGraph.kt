/*
 * Defines a fixed-name navigation graph that starts at a caller-supplied AppDestination.
 */
package app.contrast

import app.destinations.AppDestination
import app.navigation.graph.NavGraph

class ContrastGraph(
    override val startDestination: AppDestination,
) : NavGraph {
    override val name: String = "ContrastGraph"
}
