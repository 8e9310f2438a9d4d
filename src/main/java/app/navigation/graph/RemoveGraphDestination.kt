/*
 * Names a navigation graph RemoveGraph whose start destination is whichever DestinationConfig the
 * caller passes in.
 */
package app.navigation.graph

import app.navigation.core.NavDestination
import app.navigation.core.NavGraph
import app.navigation.destination.DestinationConfig

class RemoveGraphDestination(startDestination: DestinationConfig) : NavGraph {
    override val name: String = "RemoveGraph"
    override val startDestination: NavDestination = startDestination
}
