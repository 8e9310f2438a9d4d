package navgraph.ai

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import navgraph.upscale.VideoResultActions
import navgraph.upscale.VideoPreview
import navgraph.upscale.VideoSaveButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.collections.ScreenshotBlockConfig
import app.content.model.ContentStatus
import app.content.model.SavedContentEntity
import app.content.model.ServiceType
import app.content.uris.sourceUri
import app.content.uris.targetUri
import app.di.AppComponent
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.work.ArgumentsHelper
import app.loader.TransformationRequest
import components.PrimaryButton
import dagger.hilt.internal.GeneratedComponentManager
import directions.AiVideoDirections
import mivovia.MivoViaViewModel
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import java.util.UUID

/** What the AI video screen hands back to the screen below when the user asks for another video (PresetAction kind 4). */
const val REGENERATE_TRANSFORMATION_ID = "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID"

/** The new prompt that goes with it (MivoViaNavEntry.prepareRegenerateArguments); empty keeps the run's own. */
const val REGENERATE_PROMPT = "ArgumentsFromMivoVia_REGENERATE_PROMPT"

/** Set on home's saved state when an AI video starts there: the progress follows the newest run from then on. */
private const val AI_VIDEO_STARTED_AT = "MivoVia_STARTED_AT"

/**
 * The video preview's entry in the first commit's SharePreviewGraph (AppDestination kind 15, VideoPreviewDestination
 * with the spec's arguments: a saved video, the Me tab's or the "video ready" notification's): the video in a Media3
 * player with its save and share. Opened for a transformation, its "video ready" notification is dropped first (as
 * PlayerPoolViewModel's init does). (The AI video graph, MivoViaGraph, is on the first-commit host too: AppComponent
 * registers MivoViaNavGraph with the tree's MivoViaNavEntry at MivoViaDestination, AppDestination kind 28.)
 */
class VideoPreviewEntry(private val destination: NavRoute, private val component: AppComponent) : screens.NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { VideoPreviewRoute(entry, component) }
    }
}

@Composable
private fun VideoPreviewRoute(entry: NavBackStackEntry, component: AppComponent) {
    val handle = entry.savedStateHandle
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        val notificationId = handle.get<String>("transformationId")?.let { component.transformationNotificationManager.cache.remove(it) }
        notificationId?.toString()?.toIntOrNull()?.let { NotificationManagerCompat.from(context).cancel(it) }
    }
    val videoUri = requireNotNull(ArgumentsHelper.getUri(handle, "videoUri")) { "VideoPreviewDestinationNavArguments videoUri should not be null" }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VideoPreview(videoUri, Modifier.fillMaxWidth().height(420.dp))
        handle.get<String>("prompt")?.takeIf { it.isNotBlank() }?.let { Text(it, color = Color.DarkGray, fontSize = 14.sp) }
        VideoSaveButton(videoUri)
        PrimaryButton(text = stringResource(R.string.ai_video_share)) {
            if (!VideoResultActions.share(context, videoUri)) component.toaster.showToast(R.string.unable_to_share_video)
        }
    }
}

/** MivoViaDestination for one finished saved run: its id, result video, preset and prompt. */
fun mivoViaRoute(entity: SavedContentEntity): String {
    fun q(value: String?) = value?.let(Uri::encode).orEmpty()
    return "MivoViaDestination?transformationId=${q(entity.localTransformationId)}&videoUri=${q(entity.targetUri().toString())}" +
        (entity.presetName?.let { "&presetName=${q(it)}" } ?: "") +
        (entity.presetThemeName?.let { "&presetThemeName=${q(it)}" } ?: "") +
        (entity.presetBoostCost?.let { "&presetBoostCost=$it" } ?: "") +
        (entity.prompt?.let { "&prompt=${q(it)}" } ?: "")
}

private fun component(context: Context): AppComponent =
    (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

/**
 * The custom create's AI video (PresetAction kind 5, "VIDEO"): the photo and the prompt go to the
 * image-to-video run in the foreground service (VideoTransformationManager.startImageToVideo); the
 * screen that asked follows it ([MivoViaProgressEffect]).
 */
fun startCustomCreateVideo(context: Context, handle: SavedStateHandle, image: Uri, prompt: String?, boostCost: Int?) {
    val component = component(context)
    handle[AI_VIDEO_STARTED_AT] = System.currentTimeMillis()
    component.videoTransformationManager.startImageToVideo(
        image, null, null, "Custom Create", null,
        boostCost ?: component.customGenerationBoostCostProvider.provideCost(), prompt, null, null,
    )
}

/**
 * Follows the AI video started from the screen of [handle]: "Creating your AI video…" while it runs,
 * then its MivoViaDestination; a failed run says so. Another video asked for there
 * ([REGENERATE_TRANSFORMATION_ID]) starts again from the saved run's photo, preset and prompt.
 */
@Composable
fun MivoViaProgressEffect(handle: SavedStateHandle, navController: NavController) {
    val context = LocalContext.current
    val component = remember { component(context) }
    val startedAt by handle.getStateFlow<Long?>(AI_VIDEO_STARTED_AT, null).collectAsState()
    val regenerate by handle.getStateFlow<String?>(REGENERATE_TRANSFORMATION_ID, null).collectAsState()
    val states by component.videoTransformationManager.activeCountState.collectAsState()
    LaunchedEffect(regenerate) {
        val id = regenerate ?: return@LaunchedEffect
        handle.remove<String>(REGENERATE_TRANSFORMATION_ID)
        val prompt = handle.remove<String>(REGENERATE_PROMPT)
        val entity = states[id]?.entity ?: return@LaunchedEffect
        handle[AI_VIDEO_STARTED_AT] = System.currentTimeMillis()
        regenerateVideo(context, entity, prompt)
    }
    val since = startedAt ?: return
    val run = states.values.map { it.entity }.filter { it.date >= since }.maxByOrNull { it.date }
    LaunchedEffect(run?.currentStatus, run?.resultPath) {
        if (run != null && run.currentStatus == ContentStatus.Downloaded && run.resultPath != null) {
            handle.remove<Long>(AI_VIDEO_STARTED_AT)
            navController.navigate(mivoViaRoute(run))
        }
    }
    val failed = run?.currentStatus == ContentStatus.Error
    Dialog(onDismissRequest = { if (failed) handle.remove<Long>(AI_VIDEO_STARTED_AT) }) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (failed) {
                Text(stringResource(R.string.ai_video_banner_error_title), color = Color.Red, fontSize = 17.sp)
                PrimaryButton(text = stringResource(R.string.ai_video_running_error_dialog_positive_button)) {
                    handle.remove<Long>(AI_VIDEO_STARTED_AT)
                }
            } else {
                CircularProgressIndicator()
                Text(stringResource(R.string.ai_video_banner_title), color = Color.Black, fontSize = 17.sp)
            }
        }
    }
}

/** Another video of a saved run (its photo, preset and [prompt], else its own), as a regeneration, under a new id. */
private fun regenerateVideo(context: Context, entity: SavedContentEntity, prompt: String?) {
    val request = TransformationRequest(
        serviceType = entity.serviceType ?: ServiceType.AI_VIDEO,
        image1Uri = entity.sourceUri(),
        isRegeneration = true,
        presetId = entity.presetId,
        themeId = entity.themeId,
        presetName = entity.presetName,
        presetThemeName = entity.presetThemeName,
        presetBoostCost = entity.presetBoostCost,
        customPrompt = prompt?.takeIf { it.isNotBlank() } ?: entity.prompt?.takeIf { it.isNotEmpty() },
    )
    TransformationForegroundService.start(context, UUID.randomUUID().toString(), request, true, null)
}
