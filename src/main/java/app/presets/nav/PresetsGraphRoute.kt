/*
 * Navigation graph named "PresetsGraph" whose start destination is supplied by the caller.
 */
package app.presets.nav

import app.destinations.AppDestination
import graph.NavGraph

class PresetsGraphRoute(
    override val startDestination: AppDestination
) : NavGraph {
    override fun getRouteName(): String = "PresetsGraph"
}
