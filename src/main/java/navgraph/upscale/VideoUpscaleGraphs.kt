package navgraph.upscale

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.export.ImageExporter
import app.export.Success
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.media.PlayerViewFactory
import androidx.navigation.NavController
import app.di.AppComponent
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.destination.DestinationConfig
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.callbacks.LambdaDispatcher
import app.ui.compose.ComposeContentLambda
import app.ui.compose.PanelContentLambda
import app.ui.compose.VideoTrimmerState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import app.carousel.DragDirection
import app.ui.compose.PlayerBoxContent
import app.ui.compose.TrimRange
import androidx.compose.runtime.currentComposer
import app.beforeafter.EnhanceTitleSection
import app.beforeafter.LogoIcon
import app.beforeafter.SectionTitle
import app.beforeafter.TooltipIconButton
import app.encoding.ArgEncoder
import converter.DataConverter
import eldelin.PhotoUiUtils
import app.ui.compose.VideoUpscaleTrimmerViewModel
import components.PrimaryButton
import player.effects.MultiActionLambda
import player.effects.VideoUpscaleConfirmationViewModel
import tap.photo.boost.restoration.R
import upscaleconfirm.VideoUpscaleConfirmationGraph
import video.upscale.UpscaleTransformationManager
import video.upscale.VideoUpscaleTransformationState

/**
 * Video upscale on the first commit's nav host: its VideoUpscaleNavGraph ("VideoUpscaleGraph"), started at the
 * trimmer (DestinationConfig.VideoUpscaleTrimmerDestination), holds the trimmer and the result
 * (DestinationConfig.VideoUpscaleResultDestination), as the Dagger module's entries for that graph, and the upscale's
 * progress (DestinationConfig.VideoUpscaleDestination); its VideoUpscaleConfirmationGraph holds the confirmation, the
 * dialog DestinationSpec 4.
 */
fun registerVideoUpscaleGraph(component: AppComponent) {
    val trimmer = DestinationConfig.VideoUpscaleTrimmerDestination
    val result = DestinationConfig.VideoUpscaleResultDestination
    component.navGraphs[VideoUpscaleNavGraph::class.java] = VideoUpscaleNavGraph(trimmer)
    component.hiltViewModels[videoresult.VideoResultViewModel::class.java] = { videoresult.VideoResultViewModel(component.imageExporter, component.toaster) }
    component.navGraphEntries[VideoUpscaleNavGraph::class.java] = setOf(
        VideoUpscaleEntry(trimmer) { entry, navController ->
            val context = LocalContext.current.applicationContext
            val viewModel = viewModel {
                VideoUpscaleTrimmerViewModel(
                    context, entry.savedStateHandle, VideoUpscaleDirections { navController.navigate(it) },
                    VideoTrimmer(context, component.ioDispatcher),
                )
            }
            VideoUpscaleTrimmerScreen(viewModel, navController as androidx.navigation.NavHostController)
        },
        // The upscale followed until its result opens in place of the upscale steps.
        VideoUpscaleEntry(DestinationConfig.VideoUpscaleDestination) { _, navController ->
            VideoUpscaleProgressScreen(component.upscaleTransformationManager, { navController.popBackStack(trimmer.route, true) }) { state ->
                navController.navigate(resultRoute(state.transformationId, state.transformedVideoUri!!, state.boostCost)) {
                    popUpTo(trimmer.route) { inclusive = true }
                }
            }
        },
        // The result: the first commit's merged renderer (variant 9), "upscale another" back to the trimmer.
        app.enhance.ui.ScreenDestinationRenderer(
            result, directions.ScreenDirections(component.navigator, trimmer), component.toaster,
        ),
    )
    // The confirmation: a dialog that back does not close (the host's window options for DestinationSpec 4), so it has its own close.
    val confirmation = app.navigation.DestinationSpec(4)
    component.navGraphs[VideoUpscaleConfirmationGraph::class.java] = VideoUpscaleConfirmationGraph(confirmation)
    component.navGraphEntries[VideoUpscaleConfirmationGraph::class.java] = setOf(
        VideoUpscaleEntry(confirmation) { entry, navController ->
            val viewModel = viewModel { component.videoUpscaleConfirmationViewModel(entry.savedStateHandle) }
            val directions = remember { VideoUpscaleDirections { navController.navigate(it) } }
            VideoUpscaleConfirmationScreen(viewModel, { navController.popBackStack() }) {
                directions.navigateToProgress(viewModel.videoUri, viewModel.endPositionMs - viewModel.startPositionMs)
            }
        },
    )
}

/** An entry of the upscale graph: its destination and the screen drawn there. */
private class VideoUpscaleEntry(
    private val destination: NavRoute,
    private val content: @Composable (NavBackStackEntry, NavController) -> Unit,
) : screens.NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { content(entry, navController) }
    }
}

/** The tree's VideoUpscaleResultDestination for one finished upscale (its saved entry's id, result and cost). */
internal fun resultRoute(transformationId: String, videoUri: Uri, boostCost: Int) =
    "VideoUpscaleResultDestination?transformationId=${Uri.encode(transformationId)}&videoUri=${Uri.encode(videoUri.toString())}&boostCost=$boostCost"

/**
 * A video in a Media3 player, playing and repeating; its view is the first commit's PlayerViewFactory's (kind 1: the
 * layout_exoplayer view, no controls, bound to the player; kind 2 binds it again).
 */
@Composable
internal fun VideoPreview(uri: Uri, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = ExoPlayer.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    val makeView = remember(player) { PlayerViewFactory(player, 1) }
    val bindView = remember(player) { PlayerViewFactory(player, 2) }
    AndroidView(factory = { makeView(it) as PlayerView }, modifier = modifier.background(Color.Black), update = { bindView(it) })
}

@Composable
private fun StepColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

private fun seconds(ms: Long) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)

/**
 * The trimmer: its header, the first commit's header body (PanelContentLambda kind 0: TrimmerHeader with
 * back and Continue, which hand ConstantFunction0's ControlItem and ControlItemAlt to the trimmer's intents),
 * the video, and its TrimRangeSlider over the video's frames, whose moved handle hands a TrimRange to the
 * same intents: the first commit's trimmer handler, LambdaDispatcher kind 4 (back; Continue trims a selection
 * up to 30 s, once at a time, through VideoTrimmerSuspendLambda kind 0, and opens the "too long" dialog for a
 * longer one; a range keeps the start within the video and the end between the start and the video's end,
 * valid up to 30 s).
 */
@Composable
private fun VideoUpscaleTrimmerScreen(viewModel: VideoUpscaleTrimmerViewModel, navController: androidx.navigation.NavHostController) {
    val state: VideoTrimmerState by viewModel.stateFlow.collectAsState()
    val onIntent = remember(viewModel) { LambdaDispatcher(4, navController, viewModel) }
    val header = remember(onIntent) { PanelContentLambda(0, onIntent) }
    // The player box: the first commit's PlayerBoxContent (the video under the time of the handle a drag holds).
    val context = LocalContext.current
    val player = remember(viewModel.videoUri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(viewModel.videoUri))
            repeatMode = ExoPlayer.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    val playerHolder = remember(player) { mutableStateOf<ExoPlayer?>(player) }
    val handleX = remember { mutableFloatStateOf(0f) }
    val dragging = remember { mutableStateOf(false) }
    val held = remember { mutableStateOf(DragDirection.NONE) }
    val playhead = remember { mutableLongStateOf(0L) }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        AnimatedVisibility(visible = true) { header(this, currentComposer, 0) }
        StepColumn {
            val playerBox = PlayerBoxContent(handleX, playerHolder, dragging, held, state.startPositionMs, state.endPositionMs, playhead)
            BoxWithConstraints(Modifier.fillMaxWidth().height(260.dp).background(Color.Black)) {
                with(playerBox) { invoke() }
            }
            SectionTitle(null, stringResource(R.string.video_upscale_trim_hint), currentComposer, 0)
            PhotoUiUtils.TrimRangeSlider(
                state.frames, state.startPositionMs, state.endPositionMs, viewModel.originalDurationMs, 30000L, null,
                // The slider's drag (the first commit's DragHitTestLambda, DragHandler, ResetSliderLambda) hands the new
                // range to the trimmer's intents, and the part held and its place on the track to the player box.
                16f, 56f, { dragging.value = true }, { dragging.value = false }, { ms: Long -> playhead.longValue = ms },
                { start: Long, end: Long -> onIntent(TrimRange(start, end)) },
                { part: DragDirection, x: Float -> held.value = part; handleX.floatValue = x }, currentComposer, 0,
            )
            Text(
                stringResource(R.string.video_upscale_trim_selection, seconds(state.startPositionMs), seconds(state.endPositionMs)),
                color = Color.Black, fontSize = 15.sp,
            )
            if (!state.isValidSelection) Text(stringResource(R.string.video_upscale_trim_limit), color = Color.Red, fontSize = 14.sp)
        }
    }
    // The "too long" dialog: the first commit's ComposeContentLambda kind 0 (d_2.b, dismissed through DismissAction kind 0).
    val tooLongDialog = remember(viewModel) { ComposeContentLambda(viewModel, 0) }
    AnimatedVisibility(visible = state.showDurationErrorDialog) { tooLongDialog(this, currentComposer, 0) }
}

/**
 * The confirmation: the tree's LogoIcon and EnhanceTitleSection, the length and the cost in boosts
 * (SectionTitle / DataConverter.Content, the boost mark ArgEncoder.Content), the boosts' tooltip
 * (TooltipIconButton), Upscale (MultiActionLambda kind 0), and Cancel, which closes it.
 */
@Composable
private fun VideoUpscaleConfirmationScreen(viewModel: VideoUpscaleConfirmationViewModel, onClose: () -> Unit, onStarted: () -> Unit) {
    val seconds = viewModel.durationSeconds().coerceAtLeast(1)
    val cost = (seconds + 9) / 10
    var showTooltip by rememberSaveable { mutableStateOf(false) }
    val infoIconContent: @Composable () -> Unit = { Text("i", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
    val infoIcon = remember { i3.r_2(-1_015_551_243, infoIconContent, true) }
    StepColumn {
        LogoIcon(null, currentComposer, 0)
        EnhanceTitleSection(null, currentComposer, 0)
        SectionTitle(null, stringResource(R.string.video_upscale_confirm_duration, seconds), currentComposer, 0)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ArgEncoder.Content(null, currentComposer, 0)
            DataConverter.Content(stringResource(R.string.video_upscale_confirm_cost, cost), null, currentComposer, 0, 0)
            TooltipIconButton(
                showTooltip, stringResource(R.string.video_upscale_boosts_info_title), stringResource(R.string.video_upscale_boosts_info_text),
                28f, { showTooltip = !showTooltip }, infoIcon, currentComposer, 0, 0,
            )
        }
        // The Upscale tap is the first commit's lambda MultiActionLambda kind 0 (the view model's startUpscale with the cost).
        val onUpscale = remember(viewModel, onStarted) { MultiActionLambda(viewModel, onStarted, onStarted, 0) }
        PrimaryButton(text = stringResource(R.string.video_upscale_confirm_button)) { onUpscale(cost) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.cancel), color = Color.Black, fontSize = 15.sp) }
    }
}

/**
 * The upscale started from the confirmation, followed through its saved entry (the upscale manager's
 * states): the newest one, started at most a minute before this screen opened. Done, its result opens
 * in place of the upscale steps; failed, the screen says so, and its Close leaves the upscale steps.
 */
@Composable
private fun VideoUpscaleProgressScreen(manager: UpscaleTransformationManager, onClose: () -> Unit, onDone: (VideoUpscaleTransformationState) -> Unit) {
    val openedAt = rememberSaveable { System.currentTimeMillis() - 60_000L }
    val states by manager.transformationStates.collectAsState()
    val state = states.values.filter { it.startTimestamp >= openedAt }.maxByOrNull { it.startTimestamp }
    LaunchedEffect(state) {
        if (state != null && !state.isRunning && !state.isError && state.transformedVideoUri != null) onDone(state)
    }
    StepColumn {
        if (state?.isError == true) {
            Text(stringResource(R.string.video_upscale_error_title), color = Color.Red, fontSize = 17.sp)
            PrimaryButton(text = stringResource(R.string.video_upscale_error_close), onClick = onClose)
        } else {
            CircularProgressIndicator()
            Text(stringResource(R.string.video_upscale_processing), color = Color.Black, fontSize = 17.sp)
        }
    }
}

/** Save of a finished video file into the device's videos by the first commit's exporter ([ImageExporter.exportFile]); once saved, it says so above. */
@Composable
internal fun VideoSaveButton(videoUri: Uri, exporter: ImageExporter) {
    val scope = rememberCoroutineScope()
    var saved by rememberSaveable { mutableStateOf(false) }
    if (saved) Text(stringResource(R.string.share_saved_to_device), color = Color.Black, fontSize = 15.sp)
    PrimaryButton(text = stringResource(R.string.save)) {
        scope.launch { saved = exporter.exportFile(videoUri) is Success || saved }
    }
}
