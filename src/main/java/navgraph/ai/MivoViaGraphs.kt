package navgraph.ai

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.NotificationManagerCompat
import navgraph.upscale.VideoResultActions
import navgraph.upscale.VideoPreview
import navgraph.upscale.VideoSaveButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.content.model.SavedContentEntity
import app.content.uris.targetUri
import app.di.AppComponent
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.work.ArgumentsHelper
import components.PrimaryButton
import tap.photo.boost.restoration.R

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
        VideoSaveButton(videoUri, component.imageExporter)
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
