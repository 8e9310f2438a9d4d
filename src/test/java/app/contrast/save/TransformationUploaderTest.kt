package app.contrast.save

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.loader.TransformationRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servicetype.TransformationServiceType
import standin.backend.BackendRule
import standin.backend.VideoOps

/** The uploader the foreground service runs, built by the app's graph, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransformationUploaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun videoUpscaleUploadsTheClipAndKeepsTheEnlargedResult() = runBlocking {
        val clip = File(context.cacheDir, "clip.mp4")
        VideoOps.placeholderClip("clip", clip)
        val uploader = AppComponent(context).transformationRepositoryFactory.create("video-upscaler", true, 5500)
        // An upscale is paid in boosts (one per started ten seconds): the user has one.
        server.boosts.buy(AppComponent(context).userIdProvider.getUserId(), "boosts_1", "upscale")
        val events = mutableListOf<ResultEvent>()
        val collector = launch(Dispatchers.IO) {
            uploader.coroutineScope.collect { events += it; if (it is Complete || it is Error) throw kotlinx.coroutines.CancellationException() }
        }
        launch(Dispatchers.IO) {
            uploader.startTransformation(TransformationRequest(serviceType = TransformationServiceType.VIDEO_UPSCALE, image1Uri = Uri.fromFile(clip), chunks = 1))
        }
        collector.join()
        val result = events.last() as Complete
        assertEquals("video-upscaler", result.serviceName)
        assertEquals(320 to 320, VideoOps.frameSize(result.transformedFile))
        assertTrue(events.any { it is StartOnServer } && events.first() is StartLoading)
    }
}
