package sharepreview

import app.destinations.AppDestination
import nav.destination.NavDestination
import nav.graph.NavGraph

/**
 * The graph of the result screens that the Dagger module registers under this class (the share screen, the image
 * preview and the video preview); it starts at [startDestination].
 */
class SharePreviewGraph(
    @JvmField val startDestination: AppDestination
) : NavGraph {
    override val name: String = "SharePreviewGraph"
    override fun getStartDestination(): NavDestination = startDestination
}
