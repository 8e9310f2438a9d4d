package tap.photo.boost.restoration.features.base_transformation.data.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.di.AppComponent
import app.loader.TransformationRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import servicetype.TransformationServiceType
import standin.backend.BackendRule
import standin.backend.VideoOps
import transformation.PendingNewRequest
import transformation.PendingResumeRequest

/** The foreground service runs a video upscale through the back-end stand-in under its notification. */
@RunWith(RobolectricTestRunner::class)
class TransformationForegroundServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // The upscales below are paid in boosts: the user has enough.
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        server.boosts.buy(runBlocking { component.userIdProvider.getUserId() }, "boosts_20", "upscales")
    }

    private fun runUntilStopped(service: TransformationForegroundService) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    private fun start(action: String, id: String) =
        Robolectric.buildService(
            TransformationForegroundService::class.java,
            Intent().setAction(action).putExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID, id),
        ).create().startCommand(0, 1).get()

    @Test
    fun startedUpscaleRunsUnderItsNotificationAndTheServiceStopsWhenItIsDone() {
        val clip = File(app.cacheDir, "clip.mp4")
        VideoOps.placeholderClip("clip", clip)
        TransformationForegroundService.pendingStartRequests["upscale-1"] = PendingNewRequest(
            TransformationRequest(serviceType = TransformationServiceType.VIDEO_UPSCALE, image1Uri = Uri.fromFile(clip), chunks = 1),
            true, null,
        )
        val service = start(TransformationForegroundService.ACTION_START_TRANSFORMATION, "upscale-1")

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2001)
        assertEquals("Creating your video", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertTrue(service.activeTransformations.containsKey("upscale-1"))

        runUntilStopped(service)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(service.activeTransformations.isEmpty())
        // The run's saved entry (under its id) holds the kept result.
        @Suppress("UNCHECKED_CAST")
        val repository = ((app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent).savedContentRepository
        val entry = runBlocking { repository.getById("upscale-1") }!!
        assertEquals(ContentStatus.Downloaded, entry.currentStatus)
        assertEquals(320 to 320, VideoOps.frameSize(File(entry.resultPath!!)))
    }

    @Test
    fun stopActionEndsTheServiceAndAStartWithoutAPendingRequestRunsNothing() {
        val idle = start(TransformationForegroundService.ACTION_START_TRANSFORMATION, "unknown")
        assertTrue(idle.activeTransformations.isEmpty())
        assertTrue(shadowOf(idle).isStoppedBySelf)

        val stopped = start(TransformationForegroundService.ACTION_STOP, "unknown")
        assertTrue(shadowOf(stopped).isStoppedBySelf)
    }

    @Test
    fun resumedSavedUpscaleRunsAgainAndItsSavedEntryGetsTheResult() {
        val clip = File(app.cacheDir, "saved.mp4")
        VideoOps.placeholderClip("saved", clip)
        @Suppress("UNCHECKED_CAST")
        val repository = ((app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent).savedContentRepository
        val savedId = runBlocking {
            repository.saveContent(
                1L, clip.path, null, null, null, ContentType.VIDEO, null, null, TransformationServiceType.VIDEO_UPSCALE,
                "resume-1", "resume-1", null, null, 1, 5500, false,
            )
        }
        TransformationForegroundService.pendingResumeRequests["resume-1"] =
            PendingResumeRequest(savedId, Uri.fromFile(clip), "resume-1", "video-upscaler", true)
        val service = start(TransformationForegroundService.ACTION_RESUME_TRANSFORMATION, "resume-1")
        runUntilStopped(service)

        val entry = runBlocking { repository.getById(savedId) }!!
        assertEquals(ContentStatus.Downloaded, entry.currentStatus)
        assertEquals(320 to 320, VideoOps.frameSize(File(entry.resultPath!!)))
    }
}
