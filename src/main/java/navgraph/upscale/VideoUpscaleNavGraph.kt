/*
 * Navigation graph named VideoUpscaleGraph that starts at the destination config given to its
 * constructor.
 */
package navgraph.upscale

import app.navigation.destination.DestinationConfig
import nav.destination.NavDestination
import nav.graph.NavGraph

class VideoUpscaleNavGraph(
    @JvmField val startDestination: DestinationConfig
) : NavGraph {
    override val name: String = "VideoUpscaleGraph"
    override fun getStartDestination(): NavDestination = startDestination
}
