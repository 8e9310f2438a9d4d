package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import app.integrity.result.IntegrityFailure
import exceptions.ApiCodeException
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import network.ApiError
import network.ApiSuccess
import network.LoadState
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesAccessor
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformationtype.TransformationType

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PhotoEnhancerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesAccessor(context.getSharedPreferences("test", Context.MODE_PRIVATE))

    /** The server side as the test sees it: answers are set per test, calls are recorded. */
    private inner class Server : TransformationService {
        val calls = mutableListOf<String>()
        var startStatus: LoadState<StartTransformationResponseModel> = ApiSuccess(StartTransformationResponseModel("success", "job1"))
        var statuses = ArrayDeque(listOf("processing", "completed"))
        var startArgs: JSONObject? = null
        var uploadFailures = 0

        override suspend fun startUpload(url: String, requestId: String, requiresIntegrity: String, adId: String?, isHeicImage: Boolean): LoadState<StartUploadResponseModel> {
            calls += "startUpload $url"
            return ApiSuccess(StartUploadResponseModel("success", "job1", "https://upload.example/job1"))
        }

        override suspend fun startUploadVideo(url: String, requestId: String, requiresIntegrity: String, adId: String?, isVideo: Boolean): LoadState<StartUploadResponseModel> =
            throw AssertionError("no video here")

        override suspend fun upload(url: String, contentType: String, image: RequestBody): LoadState<Unit> {
            calls += "upload $url $contentType ${image.contentLength() > 0}"
            if (uploadFailures > 0) {
                uploadFailures--
                return ApiError(500, "Server Error", null)
            }
            return ApiSuccess(Unit)
        }

        override suspend fun startTransformation(url: String, requestId: String, requiresIntegrity: String, boostAdId: String?, userId: String?, userType: String?, body: StartTransformationRequestModel): LoadState<StartTransformationResponseModel> {
            calls += "start $url user=$userId"
            startArgs = body.args
            return startStatus
        }

        override suspend fun checkTransformationStatus(url: String, requestId: String): LoadState<TransformationStatusResponseModel> {
            calls += "status $url"
            val status = statuses.removeFirst()
            if (status == "500") return ApiError(500, "Server Error", null)
            return ApiSuccess(TransformationStatusResponseModel(status, listOf("out.jpg"), null, null, null, JSONObject("""{"enhance":true}""")))
        }

        override suspend fun getTransformedFile(url: String, requestId: String): LoadState<ResponseBody> {
            calls += "file $url"
            return ApiSuccess(byteArrayOf(1, 2, 3, 4).toResponseBody())
        }
    }

    private fun enhancer(server: Server, integrity: TestIntegrity, maxRetries: Long, dispatcher: kotlinx.coroutines.CoroutineDispatcher) =
        testEnhancer(context, prefs, server, TransformationServiceType.ENHANCE, TransformationType.ENHANCE, 30000, true, integrity, maxRetries = maxRetries, dispatcher = dispatcher)

    private fun photo(): Uri {
        val file = File(context.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun uploadsStartsPollsAndDownloadsTheResult() = runTest {
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val server = Server()
        val enhancer = enhancer(server, TestIntegrity(prefs), 0, dispatcher)
        val events = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { enhancer.events.collect { events += it } }

        enhancer.startUriTransformation(photo(), requestJson = JSONObject("""{"enhance":true}"""))

        val base = "https://api.enhance-service.example/"
        assertEquals(
            listOf(
                "startUpload ${base}v2/boost/upload",
                "upload https://upload.example/job1 image/jpeg true",
                "start ${base}v2/boost/job1/start user=user-7",
                "status ${base}v1/boost/status/job1",
                "status ${base}v1/boost/status/job1",
                "file ${base}v1/boost/files/job1/out.jpg",
            ),
            server.calls,
        )
        assertEquals(true, server.startArgs!!.getBoolean("enhance"))
        assertTrue(events.first() is Start)
        assertTrue(events.any { it is StartOnServer } && events.contains(CompleteEvent))
        val complete = events.last() as Complete
        assertEquals("job1", complete.transformationId)
        assertTrue(complete.transformedFile.readBytes().contentEquals(byteArrayOf(1, 2, 3, 4)))
        // The prepared original stays as it was, beside the result.
        assertTrue(complete.preparedOriginalImageFile!!.length() > 4)
        assertTrue(complete.resultArgs!!.getBoolean("enhance"))
    }

    @Test
    fun unauthorizedStartDropsTheCachedTokenAndReportsTheError() = runTest {
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        prefs.preferences.edit().putString("INTEGRITY_TOKEN_KEY", "old").putLong("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY", 1L).commit()
        val server = Server().apply { startStatus = ApiError(401, "Unauthorized", "{}") }
        val enhancer = enhancer(server, TestIntegrity(prefs), 0, dispatcher)
        val events = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { enhancer.events.collect { events += it } }

        enhancer.startUriTransformation(photo())

        assertNull(prefs.preferences.getString("INTEGRITY_TOKEN_KEY", null))
        assertTrue(events.contains(PlayIntegrityFailedServer))
        val error = events.last() as Error
        assertEquals(401, (error.throwable as ApiCodeException).code)
        assertEquals("start", error.analyticStep)
        assertFalse(error.clientError)
        assertFalse(server.calls.any { it.startsWith("status") })
    }

    @Test
    fun serverErrorIsRetriedFromTheUploadedFileUntilRetriesRunOut() = runTest {
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val server = Server().apply { statuses = ArrayDeque(listOf("500", "completed")) }
        val enhancer = enhancer(server, TestIntegrity(prefs), 1, dispatcher)
        val events = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { enhancer.events.collect { events += it } }

        enhancer.startUriTransformation(photo())

        // One automatic retry restarts the job on the server without a second upload.
        assertEquals(1, server.calls.count { it.startsWith("upload") })
        assertEquals(2, server.calls.count { it.startsWith("start ") })
        assertTrue(events.none { it is Error } && events.any { it is Complete })

        // With no retries left, the same error is reported.
        val failing = Server().apply { statuses = ArrayDeque(listOf("500")) }
        val once = enhancer(failing, TestIntegrity(prefs), 0, dispatcher)
        val failEvents = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { once.events.collect { failEvents += it } }
        once.startUriTransformation(photo())
        assertEquals("status", (failEvents.last() as Error).analyticStep)
    }

    @Test
    fun aFailedFileUploadIsRetriedWithASecondUploadOfThePhoto() = runTest {
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val server = Server().apply { uploadFailures = 1 }
        val enhancer = enhancer(server, TestIntegrity(prefs), 1, dispatcher)
        val events = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { enhancer.events.collect { events += it } }

        enhancer.startUriTransformation(photo())

        // The retry sends the photo again before the job starts on the server.
        val base = "https://api.enhance-service.example/"
        assertEquals(
            listOf(
                "startUpload ${base}v2/boost/upload",
                "upload https://upload.example/job1 image/jpeg true",
                "startUpload ${base}v2/boost/upload?retry=true",
                "upload https://upload.example/job1 image/jpeg true",
                "start ${base}v2/boost/job1/start user=user-7",
            ),
            server.calls.filterNot { it.startsWith("status") || it.startsWith("file") },
        )
        assertTrue(events.none { it is Error } && events.any { it is Complete })
    }

    @Test
    fun integrityFailureStopsBeforeTheUpload() = runTest {
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val server = Server()
        val failure = IntegrityFailure(-6, IntegrityException(IntegrityErrorType.PlayServicesNotFound))
        val enhancer = enhancer(server, TestIntegrity(prefs, failure), 0, dispatcher)
        val events = mutableListOf<StateEvent>()
        backgroundScope.launch(dispatcher) { enhancer.events.collect { events += it } }

        enhancer.startUriTransformation(photo())

        assertTrue(server.calls.isEmpty())
        assertEquals(-6, (events[events.size - 2] as IntegrityClientFailed).errorCode)
        assertTrue((events.last() as Error).clientError)
    }
}
