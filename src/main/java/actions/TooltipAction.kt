package actions

import app.home2.HomeScreen
import app.navigation.destination.DestinationConfig
import tooltipstate.ComponentTooltipState

/** A video of home's gallery to upscale (kind 2): the upscale's trimmer over it, with its length in seconds. */
class TooltipAction(
    private val homeScreen: HomeScreen,
    private val video: ComponentTooltipState,
    private val seconds: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        homeScreen.videoUpscaleDirections.navigationChannel.navigate(
            DestinationConfig.VideoUpscaleTrimmerDestination.createRoute(video.videoUri, seconds),
        ) { _: Any? -> }
    }
}
