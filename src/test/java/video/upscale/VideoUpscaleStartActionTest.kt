package video.upscale

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.content.model.ContentType
import app.content.model.ServiceType
import app.di.AppComponent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/** The Me tab's retry of a failed video upscale, as HomeIntentHandler builds it (VideoUpscaleStartAction type 1). */
@RunWith(AndroidJUnit4::class)
class VideoUpscaleStartActionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aRetriedUpscaleRestartsItsSavedEntryAtTheCostOfItsLength() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000",
        )
        val savedId = component.savedContentRepository.saveContent(
            1L, clip.path, null, null, null, ContentType.VIDEO, null, null, ServiceType.VIDEO_UPSCALE,
            "upscale-1", "request-1", null, null, null, null, false,
        )

        // No saved entry under the id: nothing starts.
        VideoUpscaleStartAction(component.upscaleTransformationManager, "missing", null, 1).run()
        assertNull(shadowOf(app).peekNextStartedService())

        VideoUpscaleStartAction(component.upscaleTransformationManager, "upscale-1", null, 1).run()
        val intent = shadowOf(app).nextStartedService
        assertEquals(TransformationForegroundService.ACTION_START_TRANSFORMATION, intent.action)
        assertEquals("upscale-1", intent.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID))
        val pending = TransformationForegroundService.pendingStartRequests.remove("upscale-1")!!
        assertEquals(ServiceType.VIDEO_UPSCALE, pending.request.serviceType)
        assertEquals(Uri.fromFile(clip), pending.request.image1Uri)
        // 25 s: one boost for each started 10 s.
        assertEquals(3, pending.request.chunks)
        assertEquals(25, pending.request.videoDurationSeconds)
        // The run updates the entry that failed instead of adding one.
        assertEquals(savedId, pending.savedId)
    }
}
