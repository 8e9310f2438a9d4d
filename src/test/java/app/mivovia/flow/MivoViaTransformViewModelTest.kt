package app.mivovia.flow

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ads.AdPlacementProvider
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.billing2.PremiumPurchaseManager
import app.collections.ScreenshotBlockConfig
import app.mivovia.data.MivoViaTask
import app.review.MivoViaDirections
import app.screenshot.ScreenshotBlockConfigProvider
import app.usage.MivoViaUsageManager
import app.usage.TotalUsageCounter
import app.usage.WeeklyUsageCounter
import app.usage.tracking.CancelSessionStore
import app.usage.tracking.CurrentMivoViaImageFileManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import config.CommonAnalyticsConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import network.ApiSuccess
import network.LoadState
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesAccessor
import remoteconfig.NsfwWordsProvider
import remoteconfig.RemoteConfigInitializeListener
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformationtype.TransformationType

@RunWith(RobolectricTestRunner::class)
class MivoViaTransformViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("mivovia", Context.MODE_PRIVATE)
    private val routes = mutableListOf<String>()

    /** The AI video service as the test sees it: the run it is asked about is done, its file is the video. */
    private val server = object : TransformationService {
        val calls = mutableListOf<String>()
        var status = "completed"
        override suspend fun startUpload(url: String, requestId: String, requiresIntegrity: String, adId: String?, isHeicImage: Boolean): LoadState<StartUploadResponseModel> =
            throw AssertionError("a resumed run uploads nothing")
        override suspend fun startUploadVideo(url: String, requestId: String, requiresIntegrity: String, adId: String?, isVideo: Boolean): LoadState<StartUploadResponseModel> =
            throw AssertionError()
        override suspend fun upload(url: String, contentType: String, image: RequestBody): LoadState<Unit> = throw AssertionError()
        override suspend fun startTransformation(url: String, requestId: String, requiresIntegrity: String, boostAdId: String?, userId: String?, userType: String?, body: StartTransformationRequestModel): LoadState<StartTransformationResponseModel> =
            throw AssertionError("a resumed run is not started again")
        override suspend fun checkTransformationStatus(url: String, requestId: String): LoadState<TransformationStatusResponseModel> {
            calls += "$url $requestId"
            return ApiSuccess(TransformationStatusResponseModel(status, listOf("video.mp4"), null, null, null, JSONObject()))
        }
        override suspend fun getTransformedFile(url: String, requestId: String): LoadState<ResponseBody> {
            calls += url
            return ApiSuccess("mp4 bytes".toByteArray().toResponseBody())
        }
    }

    private fun enhancer() = app.enhance.testEnhancer(
        context, PreferencesAccessor(prefs), server, TransformationServiceType.AI_VIDEO, TransformationType.AI_VIDEO, 120_000, false, userId = "user-1",
    )

    private fun store(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val usage = MivoViaUsageManager(
        WeeklyUsageCounter(prefs, "AI_VIDEO_WEEKLY_USAGE_COUNT_KEY"), TotalUsageCounter(prefs),
        // Billing and web purchases with nothing bought: a free user.
        premium2.PremiumStatus(
            CoroutineScope(Dispatchers.Unconfined),
            PremiumPurchaseManager(
                cache.BillingCache(store("purchased"), store("excluded")), analytics2.AnalyticsLog(),
                preferences.PreferenceStore(store("time"), 0), preferences.PreferenceStore(store("dev"), 0),
            ),
            telterel.TelteRelStore(app.util.dispatch.TypedHolder(lazy { store("web") })),
        ),
    )

    private fun viewModel(handle: SavedStateHandle): MivoViaTransformViewModel {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val analytics = AnalyticsDispatcher(context, CoroutineScope(Dispatchers.Unconfined), emptySet(), CommonAnalyticsConfig(), RemoteConfigInitializeListener(), remoteConfig)
        val premium = premium2.PremiumStatus(CoroutineScope(Dispatchers.Unconfined), PremiumPurchaseManager(
            cache.BillingCache(store("purchased"), store("excluded")), analytics2.AnalyticsLog(),
            preferences.PreferenceStore(store("time"), 0), preferences.PreferenceStore(store("dev"), 0),
        ), telterel.TelteRelStore(app.util.dispatch.TypedHolder(lazy { store("web") })))
        return MivoViaTransformViewModel(
            context, enhancer(), Dispatchers.IO, handle, analytics, premium, AdPlacementProvider(premium),
            MivoViaDirections(context) { routes += it }, usage, CancelSessionStore(prefs),
            CurrentMivoViaImageFileManager(context, lazy { File(context.cacheDir, "ai_video") }), toast.Toaster(context), Moshi.Builder().build(),
            ScreenshotBlockConfig(ScreenshotBlockConfigProvider(remoteConfig)), NsfwWordsProvider(remoteConfig),
        )
    }

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun aRunTheProcessLostIsFollowedAgainToItsVideoAndCounted() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val photo = Uri.fromFile(File(context.cacheDir, "portrait.png"))
        val startedAt = System.currentTimeMillis() - 30_000
        CancelSessionStore(prefs).setMivoViaTransformationData(MivoViaTask(startedAt, "job7", "req7", photo, "waves at dusk", true))
        prefs.edit().putBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", true).commit()
        val handle = SavedStateHandle()
        val viewModel = viewModel(handle)
        withTimeout(20_000) {
            // The screen takes the run's end (the usage counters and the premium state are read again).
            launch { viewModel.usageFlow.first() }
            launch { viewModel.premiumFlow.first() }
            // The timer counts from the stored start: 2 minutes estimated, 30 s gone.
            assertEquals("Creating your AI video… 1 minute left", viewModel.resultState.first { it != null })
            assertEquals(photo, viewModel.pendingImageUri.value)
            handle.getStateFlow<Uri?>("KEY_TRANSFORMED_VIDEO_URI", null).first { it != null }
            // The running flag is cleared last, after the screen took the run's end.
            while (prefs.getBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", true)) kotlinx.coroutines.delay(20)
        }
        // The stored run is polled and downloaded, nothing is uploaded or started again.
        assertEquals(listOf("https://api.enhance-service.example/v1/ai-video/status/job7 req7", "https://api.enhance-service.example/v1/ai-video/files/job7/video.mp4"), server.calls)
        assertEquals("mp4 bytes", File(handle.get<Uri>("KEY_TRANSFORMED_VIDEO_URI")!!.path!!).readText())
        assertEquals("job7", handle.get<String>("KEY_TRANSFORMATION_ID"))
        assertEquals("waves at dusk", viewModel.prompt)
        assertEquals(false, prefs.getBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", true))
        assertEquals(1, prefs.getInt("AI_VIDEO_USAGE_COUNT_KEY", 0))
    }

    @Test
    fun aLostRunThatFailedOnTheServerEndsInTheErrorDialogUncounted() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        server.status = "failed"
        CancelSessionStore(prefs).setMivoViaTransformationData(MivoViaTask(System.currentTimeMillis(), "job8", "req8", Uri.EMPTY, null, false))
        prefs.edit().putBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", true).commit()
        val handle = SavedStateHandle()
        val viewModel = viewModel(handle)
        withTimeout(20_000) {
            viewModel.usageFlow.first()
            while (routes.isEmpty()) kotlinx.coroutines.delay(20)
        }
        assertTrue(routes.single(), routes.single().startsWith("RetryDestination/"))
        assertEquals(false, prefs.getBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", true))
        assertEquals(null, handle.get<Uri>("KEY_TRANSFORMED_VIDEO_URI"))
        assertEquals(0, prefs.getInt("AI_VIDEO_USAGE_COUNT_KEY", 0))
    }

    @Test
    fun aFreeUsersSecondVideoOpensTheFreeLimitDialog() {
        val viewModel = viewModel(SavedStateHandle())
        var started = 0
        viewModel.runIfAvailable { started++ }
        assertEquals(1, started)
        usage.incrementUsageCount()
        viewModel.runIfAvailable { started++ }
        assertEquals(1, started)
        assertEquals(listOf("LimitErrorDestination/AI_VIDEO/FREE_LIMIT"), routes)
    }
}
