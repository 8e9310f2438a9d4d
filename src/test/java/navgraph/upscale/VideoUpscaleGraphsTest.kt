package navgraph.upscale

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import android.net.Uri
import app.editor.ToolHostActivity
import app.purchase.nav.registerHostActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.purchase.nav.appHostGraphs
import app.purchase.nav.rememberAppNavController
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import org.junit.Rule
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.VideoUpscaleTrimmerViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.ContentStatus
import app.content.model.ContentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import app.work.ArgumentsHelper
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.run.GalleryProvider
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import standin.backend.VideoOps
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/** Video upscale as the app's NavHost joins it: trim the picked video, confirm, the service upscales it, the result shows, is saved and shared. */
@RunWith(AndroidJUnit4::class)
class VideoUpscaleGraphsTest {
    // The result (the first commit's ScreenDestinationRenderer variant 9) resolves its view models as MainActivity's entries do (hiltViewModel()).
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var navController: NavHostController

    // FileProvider keeps the roots of the first data dir it served in a static cache; each test has its own data dir.
    @org.junit.After
    fun clearFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun trimmedVideoIsConfirmedUpscaledByTheForegroundServiceAndItsResultShows() {
        val clip = File(app.cacheDir, "clip.mp4").also { VideoOps.placeholderClip("clip", it) }
        // The selection is the whole video: the trim step leaves it as it is.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000")
        // The app's own graph: the service started below takes its objects from it too.
        val component = openTrimmer(clip, 25)
        composeRule.onNodeWithText("Trim your video").assertExists()
        composeRule.onNodeWithText("From 0:00 to 0:25").assertExists()
        // The video plays in the first commit's player view (PlayerViewFactory: layout_exoplayer, no controls).
        val playerView = composeRule.activity.window.decorView.findViewById<androidx.media3.ui.PlayerView>(tap.photo.boost.restoration.R.id.playerView)!!
        assertTrue(playerView.player!!.playWhenReady && !playerView.useController)
        composeRule.onNodeWithText("Continue").performClick()
        // The trim step runs on the trimmer's dispatcher before the confirmation opens.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Length: 25 s").fetchSemanticsNodes().isNotEmpty() }
        // The boosts' tooltip opens over the confirmation: the Cost row stays where it was.
        val costAt = composeRule.onNodeWithText("Cost: 3 boosts").getBoundsInRoot()
        composeRule.onNodeWithText("i").performClick()
        composeRule.onNodeWithText("An upscale costs one boost for each started 10 seconds of video.").assertExists()
        assertEquals(costAt, composeRule.onNodeWithText("Cost: 3 boosts").getBoundsInRoot())
        composeRule.onNodeWithText("i").performClick()
        // The confirmation is the dialog of the first commit's VideoUpscaleConfirmationGraph, which back does not close: Cancel does.
        assertEquals(true, navController.currentDestination is androidx.navigation.compose.DialogNavigator.Destination)
        composeRule.onNodeWithText("Cancel").performScrollTo().performClick()
        composeRule.waitForIdle()
        assertEquals(true, navController.currentDestination?.route?.startsWith("VideoUpscaleTrimmerDestination"))
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Upscale").fetchSemanticsNodes().isNotEmpty() }
        // Upscale runs the first commit's tap lambda, MultiActionLambda kind 0 (startUpscale with the cost).
        composeRule.onNodeWithText("Upscale").performScrollTo().performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Upscaling your video…").assertExists()
        val intent = shadowOf(app).nextStartedService
        assertEquals(TransformationForegroundService.ACTION_START_TRANSFORMATION, intent.action)
        val pending = TransformationForegroundService.pendingStartRequests
            .remove(intent.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID))!!
        assertEquals(TransformationServiceType.VIDEO_UPSCALE, pending.request.serviceType)
        assertEquals(Uri.fromFile(clip), pending.request.image1Uri)
        assertEquals(3, pending.request.chunks)

        // The service runs it against the back-end stand-in; its saved entry gets the result, which opens.
        val server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
        // The upscale is paid in boosts: the user has its 3.
        server.boosts.buy(runBlocking { component.userIdProvider.getUserId() }, "boosts_3", "upscale")
        try {
            TransformationForegroundService.pendingStartRequests["upscale-graph"] = pending
            Robolectric.buildService(TransformationForegroundService::class.java, intent.putExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID, "upscale-graph"))
                .create().startCommand(0, 1)
            composeRule.waitUntil(90_000) { navController.currentDestination?.route?.startsWith("VideoUpscaleResultDestination") == true }
        } finally {
            server.stop()
            System.clearProperty(BackendStandIn.URL_PROPERTY)
        }
        composeRule.onNodeWithText("Your upscaled video is ready").assertExists()
        val result = Uri.parse(navController.currentBackStackEntry!!.savedStateHandle.get<String>("videoUri"))
        assertEquals(320 to 320, VideoOps.frameSize(File(result.path!!)))
        assertEquals("upscale-graph", navController.currentBackStackEntry!!.savedStateHandle.get<String>("transformationId"))
        assertEquals("start", navController.previousBackStackEntry?.destination?.route)

        // Save puts it into the device's videos (the gallery stand-in), Share hands it to a chooser.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(app.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performScrollTo().performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Saved to your photos").fetchSemanticsNodes().isNotEmpty() }
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        composeRule.onNodeWithText("Share").performScrollTo().performClick()
        val send = shadowOf(composeRule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        assertEquals(app.packageName, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    /** A selection shorter than the video is cut into a new clip by the first commit's trim step, and that clip is confirmed. */
    @Test
    fun aSelectionShorterThanTheVideoIsTrimmedIntoANewClipThatIsConfirmed() {
        val clip = File(app.cacheDir, "long.mp4").also { it.writeBytes(ByteArray(64)) }
        val source = DataSource.toDataSource(app, Uri.fromFile(clip))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "40000")
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 160, 160), ByteArray(4096) { it.toByte() })
        openTrimmer(clip, 40)
        composeRule.onNodeWithText("From 0:00 to 0:30").assertExists()
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Length: 30 s").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, navController.currentDestination is androidx.navigation.compose.DialogNavigator.Destination)
        val trimmed = ArgumentsHelper.getUri(navController.currentBackStackEntry!!.savedStateHandle, "videoUri")!!
        assertEquals(File(app.cacheDir, "trimmed_videos"), File(trimmed.path!!).parentFile)
        assertEquals(true, File(trimmed.path!!).length() > 0)
    }

    /** A video whose file name holds a percent sign is confirmed as that very file. */
    @Test
    fun aVideoWhoseNameHoldsAPercentSignIsConfirmedAsThatFile() {
        val clip = File(app.cacheDir, "Beach 100%.mp4").also { VideoOps.placeholderClip("clip", it) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000")
        openTrimmer(clip, 25)
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Length: 25 s").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(Uri.fromFile(clip), ArgumentsHelper.getUri(navController.currentBackStackEntry!!.savedStateHandle, "videoUri"))
    }

    /** A trim that fails (the trimmed copies' folder can't be made) leaves the trimmer open, ready for another Continue; back closes it. */
    @Test
    fun aTrimThatFailsStaysOnTheTrimmer() {
        val clip = File(app.cacheDir, "long.mp4").also { it.writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000")
        File(app.cacheDir, "trimmed_videos").writeText("not a folder")
        openTrimmer(clip, 40)
        val trimmer = ViewModelProvider(navController.currentBackStackEntry!!)[VideoUpscaleTrimmerViewModel::class.java]
        composeRule.onNodeWithText("Continue").performClick()
        // The trim's end is handed back on the main thread: the condition lets it run.
        composeRule.waitUntil(10_000) { composeRule.waitForIdle(); !trimmer.state.value.isTrimming }
        assertEquals(true, navController.currentDestination?.route?.startsWith("VideoUpscaleTrimmerDestination"))
        // The header's back (the first commit's PanelContentLambda kind 0) closes the trimmer.
        composeRule.onNodeWithContentDescription("Back").performClick()
        composeRule.waitForIdle()
        assertEquals("start", navController.currentDestination?.route)
    }

    /** The trimmer's strip is read by the first commit's VideoFrameLoader: the first frame read fills every empty slot. */
    @Test
    fun theFirstFrameReadFillsTheTrimmersStrip() {
        val clip = File(app.cacheDir, "long.mp4").also { it.writeBytes(ByteArray(64)) }
        val source = DataSource.toDataSource(app, Uri.fromFile(clip))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "40000")
        ShadowMediaMetadataRetriever.addFrame(source, 0L, android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888))
        openTrimmer(clip, 40)
        val trimmer = ViewModelProvider(navController.currentBackStackEntry!!)[VideoUpscaleTrimmerViewModel::class.java]
        composeRule.waitUntil(10_000) { composeRule.waitForIdle(); !trimmer.state.value.isLoadingFrames }
        val frames = trimmer.state.value.frames
        assertEquals(10, frames.size)
        assertTrue(frames.all { (it as android.graphics.Bitmap?)?.height == 200 })
    }

    /**
     * The trimmer starts at the first 30 s of a longer video; moving the end handle past them makes the
     * selection too long, and Continue then opens the "too long" dialog instead of the confirmation.
     */
    @Test
    fun aSelectionAboveThirtySecondsIsRefusedWithTheTooLongDialog() {
        val clip = File(app.cacheDir, "long.mp4").also { VideoOps.placeholderClip("long", it) }
        openTrimmer(clip, 40)
        composeRule.onNodeWithText("From 0:00 to 0:30").assertExists()
        // As a finger drags: the press held is where the drag leaves the touch slop (DragHitTestLambda), then the step.
        composeRule.onNodeWithContentDescription("End of the selection").performTouchInput {
            down(center); moveBy(Offset(viewConfiguration.touchSlop + 1f, 0f)); moveBy(Offset(2000f, 0f)); up()
        }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("From 0:00 to 0:40").assertExists()

        composeRule.onNodeWithText("Continue").performClick()
        composeRule.onNodeWithText("Video too long").assertExists()
        composeRule.onNodeWithText("OK").performClick()
        composeRule.waitForIdle()
        assertEquals(0, composeRule.onAllNodesWithText("Video too long").fetchSemanticsNodes().size)
        assertEquals(true, navController.currentDestination?.route?.startsWith("VideoUpscaleTrimmerDestination"))
    }

    /**
     * The first commit's player box (PlayerBoxContent) shows the time of the handle a drag holds over the video, as the
     * slider's first-commit drag (DragHitTestLambda, DragHandler) hands it on, and hides it when let go (ResetSliderLambda).
     */
    @Test
    fun holdingAHandleShowsItsTimeOverThePlayer() {
        val clip = File(app.cacheDir, "long.mp4").also { VideoOps.placeholderClip("long", it) }
        openTrimmer(clip, 40)
        val end = composeRule.onNodeWithContentDescription("End of the selection")
        // The first commit's press (DragHitTestLambda) picks the end handle where the drag leaves the touch slop.
        end.performTouchInput { down(center); moveBy(Offset(viewConfiguration.touchSlop + 1f, 0f)); moveBy(Offset(2000f, 0f)) }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("0:40").assertExists()
        end.performTouchInput { up() }
        composeRule.waitForIdle()
        assertEquals(0, composeRule.onAllNodesWithText("0:40").fetchSemanticsNodes().size)
    }

    /** A Continue while a trim runs (the first commit's LambdaDispatcher kind 4) starts no second trim. */
    @Test
    fun aContinueWhileATrimRunsStartsNoOther() {
        val clip = File(app.cacheDir, "long.mp4").also { it.writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000")
        openTrimmer(clip, 40)
        val trimmer = ViewModelProvider(navController.currentBackStackEntry!!)[VideoUpscaleTrimmerViewModel::class.java]
        trimmer.state.value = trimmer.state.value.copy(isTrimming = true)
        val running = trimmer.viewModelScope.coroutineContext.job.children.toSet()
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        // A trim is a child of the view model's scope from its launch until it has cleared the flag, so either
        // would show at any moment after the tap: no new child and the flag still set mean none started.
        assertEquals(emptySet<Job>(), trimmer.viewModelScope.coroutineContext.job.children.toSet() - running)
        assertEquals(true, trimmer.state.value.isTrimming)
    }

    /** A failed upscale says so on the progress screen, and its Close leaves the upscale steps. */
    @Test
    fun aFailedUpscaleSaysSoAndItsCloseLeavesTheUpscaleSteps() {
        val clip = File(app.cacheDir, "clip.mp4").also { it.writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000")
        val component = openTrimmer(clip, 25)
        runBlocking {
            val repository = component.savedContentRepository
            val id = repository.saveContent(
                System.currentTimeMillis(), clip.path, null, null, null, ContentType.VIDEO, null, null,
                TransformationServiceType.VIDEO_UPSCALE, "failed-upscale", "request", null, null, 3, null, false,
            )
            repository.updateStatus(id, ContentStatus.Error)
        }
        composeRule.runOnUiThread { VideoUpscaleDirections { navController.navigate(it) }.navigateToProgress(Uri.fromFile(clip), 25_000L) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("The video could not be upscaled").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Close").performClick()
        composeRule.waitForIdle()
        assertEquals("start", navController.currentDestination?.route)
    }

    /** The app's own graph on a host that opens the trimmer on [clip] of [seconds] seconds; returns that graph. */
    private fun openTrimmer(clip: File, seconds: Int): AppComponent {
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                appHostGraphs(navController, component)
            }
        }
        composeRule.runOnUiThread {
            navController.navigate("VideoUpscaleTrimmerDestination?videoUri=" + Uri.encode(Uri.fromFile(clip).toString()) + "&originalDurationSeconds=" + seconds)
        }
        composeRule.waitForIdle()
        return component
    }
}
