package app.zalrito

import adplacement.AdPlacement
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ads.AdPlacementProvider
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.analytics.remoteconfig.AnalyticsListener
import app.arguments.ZalriToArgumentsViewModel
import app.billing2.PremiumPurchaseManager
import app.comparison.ComparisonTooltipPreferences
import app.image.InputImageAdjuster
import app.navigation.ZalriToDirections
import app.save.FirstSavePreferences
import app.screenshot.ScreenshotBlockConfigProvider
import app.transformation.TransformationCountPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.CommonAnalyticsConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import prefs.PreferencesAccessor
import remoteconfig.RemoteConfigInitializeListener
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformationtype.TransformationType

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ZalriToViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("zalrito", Context.MODE_PRIVATE)
    private val events = mutableListOf<String>()
    private val styled = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }

    /** The AI-style service as the test sees it: answers with the styled image. */
    private val server = object : TransformationService {
        val calls = mutableListOf<String>()
        override suspend fun startUpload(url: String, requestId: String, requiresIntegrity: String, adId: String?, isHeicImage: Boolean): LoadState<StartUploadResponseModel> {
            calls += url
            return ApiSuccess(StartUploadResponseModel("success", "job1", "https://upload.example/job1"))
        }
        override suspend fun startUploadVideo(url: String, requestId: String, requiresIntegrity: String, adId: String?, isVideo: Boolean): LoadState<StartUploadResponseModel> =
            throw AssertionError()
        override suspend fun upload(url: String, contentType: String, image: RequestBody): LoadState<Unit> = ApiSuccess(Unit)
        override suspend fun startTransformation(url: String, requestId: String, requiresIntegrity: String, boostAdId: String?, userId: String?, userType: String?, body: StartTransformationRequestModel): LoadState<StartTransformationResponseModel> =
            ApiSuccess(StartTransformationResponseModel("success", "job1"))
        override suspend fun checkTransformationStatus(url: String, requestId: String): LoadState<TransformationStatusResponseModel> =
            ApiSuccess(TransformationStatusResponseModel("completed", listOf("out.png"), null, null, null, JSONObject()))
        override suspend fun getTransformedFile(url: String, requestId: String): LoadState<ResponseBody> {
            val bytes = java.io.ByteArrayOutputStream().also { styled.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            return ApiSuccess(bytes.toResponseBody())
        }
    }

    private fun enhancer() = app.enhance.testEnhancer(
        context, PreferencesAccessor(prefs), server, TransformationServiceType.AI_STYLE, TransformationType.AI_STYLE, 30000, false, userId = "user-1",
    )

    private fun store(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Billing and web purchases with nothing bought. */
    private fun unpaidBilling() = PremiumPurchaseManager(
        cache.BillingCache(store("purchased"), store("excluded")), analytics2.AnalyticsLog(),
        preferences.PreferenceStore(store("time"), 0), preferences.PreferenceStore(store("dev"), 0),
    )

    private fun unpaidWeb() = telterel.TelteRelStore(app.util.dispatch.TypedHolder(lazy { store("web") }))

    @Test
    fun aPickedPhotoIsRestyledOnTheServerAfterTheStartSignalAndCounted() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val photo = File(context.cacheDir, "selfie.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val listener = object : AnalyticsListener {
            override fun setUserProperty(value: Any, property: String) = Unit
            override fun logEvent(eventName: String) { events += eventName }
            override fun logEventWithParameters(eventName: String, parameters: Map<String, Any>) { events += "$eventName $parameters" }
            override fun logParameterEvent(parameterValue: Any, eventName: String, parameterName: String) = Unit
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val analytics = AnalyticsDispatcher(context, CoroutineScope(Dispatchers.Unconfined), setOf(listener), CommonAnalyticsConfig(), RemoteConfigInitializeListener(), remoteConfig)
        val premium = premium2.PremiumStatus(CoroutineScope(Dispatchers.Unconfined), unpaidBilling(), unpaidWeb())
        val routes = mutableListOf<String>()
        val photoEnhancer = enhancer()
        val viewModel = ZalriToViewModel(
            context, photoEnhancer, Dispatchers.IO, analytics, premium, AdPlacementProvider(premium),
            ComparisonTooltipPreferences(prefs, "tooltip"), ZalriToDirections(context) { routes += it },
            TransformationCountPreferences(prefs, "AI_STYLE_COUNT"), FirstSavePreferences(prefs, "AI_STYLE_SAVED"),
            ZalriToArgumentsViewModel(SavedStateHandle(mapOf("image" to Uri.fromFile(photo).toString(), "source_location" to "home"))),
            InputImageAdjuster(Dispatchers.IO, context), ScreenshotBlockConfigProvider(remoteConfig),
        )
        withTimeout(20_000) {
            // Without premium the transformation waits for the screen to take the start signal
            // (AiFeatureEntry opens the paywall on it).
            assertEquals(true, viewModel.premiumRequired.first())
            val result = viewModel.resultImage.first { it != null && it.width == 8 }!!
            assertEquals(Color.MAGENTA, result.getPixel(3, 3))
            // The result opens the share screen over it (the first commit's AI style save route, "AI_STYLE").
            val route = viewModel.results.first()
            assertTrue(route, route.startsWith("SaveDestination?originalImageUri=file") && route.contains("&transformationAnalyticsName=AI_STYLE"))
            // The loader goes once the run has ended (the route may be handed on first).
            while (viewModel.isLoading) kotlinx.coroutines.delay(10)
        }
        assertEquals(40, viewModel.sourceImage.value!!.width)
        assertTrue(server.calls.single().endsWith("v2/ai-style/upload"))
        assertEquals(1, TransformationCountPreferences(prefs, "AI_STYLE_COUNT").transformationCount)
        assertTrue(events.toString(), events.contains("ai_styles_start {style_name=anime, location=home}"))
        assertEquals(emptyList<String>(), routes)
        assertTrue(AdPlacementProvider(premium).isPlacementEnabled(AdPlacement.values().first()))
        Dispatchers.resetMain()
    }
}
