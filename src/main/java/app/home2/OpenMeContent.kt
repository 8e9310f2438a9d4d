package app.home2

import app.content.model.ServiceType
import app.home.HomeViewModel
import app.mescreen.OnClickContent
import oq.CoroutineScope

/**
 * A generation of the Me tab opened (kind 10), as an already saved result, through the openers that
 * app/camera/ActionRunner kind 10 calls on home's screen: an upscaled video its upscale result, another
 * video its video preview, a photo its image preview.
 */
class OpenMeContent(
    private val event: OnClickContent,
    private val scope: CoroutineScope,
    private val homeScreen: HomeScreen,
    private val homeViewModel: HomeViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val item = event.item
        if (event.isVideo && item.serviceType == ServiceType.VIDEO_UPSCALE) {
            homeScreen.videoRoutes.openVideoResult(item.localTransformationId ?: "", item.resultUri, item.presetBoostCosts ?: 0)
        } else if (event.isVideo) {
            homeScreen.imageRoutes.openImageResult(item.originalUri, item.resultUri, item.themeId, item.presetThemeName, item.prompt, item.presetId, item.presetName)
        } else {
            homeScreen.imageRoutes.openComparison(item.originalUri, item.secondOriginalUri, item.themeId, item.presetThemeName, item.resultUri, item.prompt, item.presetName, null)
        }
    }
}
