package app.wellevex

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import home.HomeTabType
import tap.photo.boost.restoration.R

/** The results the AI generation screen leaves on the screen below it (AiGenerationDirections.finishWithGeneration). */
private val AI_GENERATION_RESULTS = listOf(
    "image_uri_from_ai_generation", "custom_prompt_from_ai_generation", "generation_type_from_ai_generation",
    "aspect_ratio_from_ai_generation", "boost_cost_from_ai_generation",
)

/** Set while the picker is open for a custom create's photo. */
private const val PENDING_CUSTOM_CREATE = "HomeScreen_PENDING_CUSTOM_CREATE"

/**
 * The AI image and AI video tabs open the generator of their type (HomeIntentHandler's
 * OnOpenGenerator); any other tab opens nothing. A free plan gets the upgrade dialog instead: for
 * video always, for images once no free generation is left; a video while three runs are active
 * opens nothing.
 */
fun openAiGenerator(navController: NavController, tab: HomeTabType, component: app.di.AppComponent) {
    val type = when (tab) {
        HomeTabType.AI_IMAGE -> "IMAGE"
        HomeTabType.AI_VIDEO -> "VIDEO"
        else -> return
    }
    if (component.premiumStatus.getPremiumState() == paywall.PaywallLevel.NONE &&
        (!a1.BillingChecker(component.sharedPreferences).isFreeAllowed() || type == "VIDEO")
    ) return navController.navigate(app.navigation.DestinationSpec(5).upgradeTierRoute(type == "IMAGE"))
    if (type == "VIDEO" && !component.videoTransformationManager.canStartTransformation()) return
    runCatching { navController.navigate("AiGenerationScreenDestination?type=$type") }
}

/**
 * The custom create's AI image (PresetAction kind 5): the photo goes to the kontext model with the
 * typed prompt, without a preset or theme (-1), as the dynamic image tool.
 */
fun customCreateRoute(context: Context, image: Uri, prompt: String?): String =
    "AiImageDestination?image_uri=${Uri.encode(image.toString())}&image_screen_mode=CUSTOM_PROMPT" +
        "&title=${Uri.encode(context.getString(R.string.dynamic_tool_title_custom_create))}&preset_id=-1&theme_id=-1" +
        "&model=kontext" + (prompt?.let { "&custom_prompt=${Uri.encode(it)}" } ?: "") + "&tool_type=DYNAMIC_IMAGE_TOOL"

/**
 * Home's side of the generator: when it returns a prompt, the photo comes from the generator or,
 * without one, from the media picker; then the image generation opens (an image request; home's
 * NavigationResultEffect starts a video request).
 */
@Composable
fun CustomCreateEffect(handle: SavedStateHandle, navController: NavController, location: String) {
    val context = LocalContext.current
    val prompt by handle.getStateFlow<String?>("custom_prompt_from_ai_generation", null).collectAsState()
    val picked by handle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsState()
    LaunchedEffect(prompt, picked) {
        val text = prompt ?: return@LaunchedEffect
        val pending = handle.get<Boolean>(PENDING_CUSTOM_CREATE) == true
        val image = handle.get<Uri>("image_uri_from_ai_generation")
            ?: picked?.firstOrNull()?.takeIf { pending }?.let(Uri::parse)
        if (image == null) {
            if (!pending) {
                handle[PENDING_CUSTOM_CREATE] = true
                navController.navigate(app.navigation2.ScreenDestination(3).mediaPickerRoute(analyticsFeature = "ai_generation", analyticsLocation = location))
            }
            return@LaunchedEffect
        }
        val type = handle.get<String>("generation_type_from_ai_generation")
        AI_GENERATION_RESULTS.forEach { handle.remove<Any>(it) }
        handle.remove<Boolean>(PENDING_CUSTOM_CREATE)
        if (type == "IMAGE") navController.navigate(customCreateRoute(context, image, text))
    }
}
