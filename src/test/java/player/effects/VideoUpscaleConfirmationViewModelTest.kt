package player.effects

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/** Confirming an upscale of a trimmed span hands the request to the foreground service and starts it. */
@RunWith(RobolectricTestRunner::class)
class VideoUpscaleConfirmationViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun confirmedSpanOf25SecondsStartsTheServiceWithThreeChunks() {
        val clip = Uri.fromFile(File(app.cacheDir, "clip.mp4"))
        val viewModel = AppComponent(app).videoUpscaleConfirmationViewModel(
            SavedStateHandle(mapOf("videoUri" to clip.toString(), "startPositionMs" to 5000L, "endPositionMs" to 30000L)),
        )
        var started = false
        viewModel.startUpscale(onLimitReached = { started = true }, onSuccess = {}, cost = 3)

        assertTrue(started)
        val intent = shadowOf(app).nextStartedService
        assertEquals(TransformationForegroundService.ACTION_START_TRANSFORMATION, intent.action)
        val id = intent.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)
        val pending = TransformationForegroundService.pendingStartRequests.remove(id)!!
        assertEquals(TransformationServiceType.VIDEO_UPSCALE, pending.request.serviceType)
        assertEquals(clip, pending.request.image1Uri)
        assertEquals(3, pending.request.chunks)
        assertEquals(25, pending.request.videoDurationSeconds)
        assertTrue(pending.isOutputVideo)
    }
}
