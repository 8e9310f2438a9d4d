package navresults

import android.content.Context
import android.net.Uri
import ads2.AdManager
import tap.photo.boost.restoration.R
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home2.HomeScreen
import app.transformation.video.TransformationState
import homeeffects.HomeNavEffects.AvatarArguments
import previewargs.ImagePreviewArgumentReader as Generation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import navhost.NavHostControllerSource

/**
 * Results other screens hand back to home: kind 2, the AI video screen asked for another video of
 * its run (transformation id, prompt): after home's ad the run starts again from its photo and
 * preset with that prompt; kind 3, the AI generation's custom create (a prompt): its photo (from the
 * generator, else picked now in the media picker) goes to the AI image screen with the prompt (an
 * image), or starts an AI video with it (a video; home's banner follows it). The result is cleared first. The same
 * kind takes the image preview's "Bring alive" (its photo and prompt) to PresetAction kind 6.
 */
class NavigationResultEffect(
    private val arguments: Any,
    private val homeScreen: HomeScreen,
    private val context: Context,
    private val navigator: NavHostControllerSource,
    private val homeViewModel: HomeViewModel,
    private val adManager: AdManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        val handle = navigator.hostController().currentBackStackEntry?.savedStateHandle
        when (kind) {
            2 -> {
                val args = arguments as AvatarArguments
                val id = args.primary ?: return
                handle?.remove<String>(HomeNavEffectsKeys.ID)
                handle?.remove<String>(HomeNavEffectsKeys.PROMPT)
                val manager = homeScreen.mivoViaTransformationManager
                val run = manager.activeCountState.value[id]?.entity ?: return
                val photo = run.firstContentPath ?: return
                HomeScreen.runAfterHomeInterstitial(homeViewModel, adManager) {
                    manager.startImageToVideo(
                        if (photo.startsWith("/")) Uri.fromFile(File(photo)) else Uri.parse(photo), run.model, null, run.presetName,
                        run.presetThemeName, run.presetBoostCost, args.secondary ?: run.prompt, run.presetId, run.themeId,
                    )
                }
            }
            else -> {
                val args = arguments as Generation.GenerationResult
                val prompt = args.secondary ?: return
                handle ?: return
                // The image preview's "Bring alive": after home's interstitial, the first commit's PresetAction kind 6
                // starts it and drops the preview's five results.
                if (args.fromPreview) return HomeScreen.runAfterHomeInterstitial(
                    homeViewModel, adManager, actions.PresetAction(
                        app.preview.nav.ImagePreviewArguments(args.primary, prompt, args.type, null, null), homeScreen,
                        Uri.parse(args.primary ?: return), context, prompt, navigator, 6,
                    ),
                )
                val image = args.primary
                if (image == null) {
                    if (handle.get<Boolean>(Generation.PENDING_CUSTOM_CREATE) != true) {
                        handle[Generation.PENDING_CUSTOM_CREATE] = true
                        homeScreen.homeDirections.openMediaPicker("ai_generation", "home_screen", false, 1, "IMAGE")
                    }
                    return
                }
                Generation.RESULTS.forEach { handle.remove<Any>(it) }
                handle.remove<Any>(Generation.PENDING_CUSTOM_CREATE)
                handle.remove<Any>(Generation.PICKED)
                when (args.type) {
                    "IMAGE" -> homeScreen.aiImageDirections.navigateToAiImage(
                        Uri.parse(image), "CUSTOM_PROMPT", context.getString(R.string.dynamic_tool_title_custom_create), -1L, -1L, "kontext",
                        prompt, "DYNAMIC_IMAGE_TOOL",
                    )
                    "VIDEO" -> homeScreen.mivoViaTransformationManager.startImageToVideo(
                        Uri.parse(image), null, null, "Custom Create", null,
                        args.boostCost ?: homeScreen.customGenerationBoostCostRemoteValueProvider.provideCost(), prompt, null, null,
                    )
                }
            }
        }
    }

    private object HomeNavEffectsKeys {
        const val ID = homeeffects.HomeNavEffects.REGENERATE_TRANSFORMATION_ID
        const val PROMPT = homeeffects.HomeNavEffects.REGENERATE_PROMPT
    }
}
