package upscaleconfirm

import navgraph.NavGraph

/** The video upscale confirmation's graph of the nav host (the Dagger module registers the confirmation dialog under it). */
class VideoUpscaleConfirmationGraph(private val startDestination: app.navigation.routes.NavRoute) : NavGraph {
    override val routeName: String = "VideoUpscaleConfirmationGraph"

    override val navGraph: Any = startDestination
}
