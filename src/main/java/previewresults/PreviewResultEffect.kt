package previewresults

import android.net.Uri
import ads2.AdManager
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home2.HomeScreen
import app.presets.PresetsArguments
import app.preview.nav.VideoPreviewArguments
import kotlinx.coroutines.CoroutineScope
import navhost.NavHostControllerSource

/**
 * What the video preview (kind 5) or the looks screen (kind 6) hands back to home for a new
 * generation from a photo: after home's ad, kind 5 starts an AI video with the preset or prompt it
 * names, kind 6 opens the AI image screen with the chosen preset; the result is cleared first.
 */
class PreviewResultEffect(
    private val arguments: Any,
    private val homeScreen: HomeScreen,
    private val navigator: NavHostControllerSource,
    private val homeViewModel: HomeViewModel,
    private val adManager: AdManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        val handle = navigator.hostController().currentBackStackEntry?.savedStateHandle
        when (kind) {
            5 -> {
                val args = arguments as VideoPreviewArguments
                val image = args.imageUri ?: return
                handle?.keys()?.filter { it.startsWith("ArgumentsFromVideoPreview_") }?.forEach { handle.remove<Any>(it) }
                HomeScreen.runAfterHomeInterstitial(homeViewModel, adManager) {
                    homeScreen.mivoViaTransformationManager.startImageToVideo(
                        image, args.model, null, args.presetName, args.themeName, args.boostCost, args.customPrompt, args.presetId, args.themeId,
                    )
                }
            }
            else -> {
                val args = arguments as PresetsArguments
                val image = args.imageUri ?: return
                handle?.keys()?.filter { it.startsWith("ArgumentsFromPresets_") }?.forEach { handle.remove<Any>(it) }
                HomeScreen.runAfterHomeInterstitial(homeViewModel, adManager) {
                    homeScreen.aiImageDirections.navigateToAiImage(
                        Uri.parse(image), "PRESETS_ONLY", args.presetName ?: "", args.presetId, args.themeId, args.presetModel, null,
                        args.presetEventName ?: "DYNAMIC_IMAGE_TOOL",
                    )
                }
            }
        }
    }
}
