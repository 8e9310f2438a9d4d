package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.integrity.api.IntegrityTokenSource
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import app.network.calladapter.CallAdapterFactory
import com.squareup.moshi.Moshi
import imageprep.TransformationImagePreparer
import integritytoken.IntegrityTokenRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loader.TransformationLoaderDurationManager
import module.ContextModule
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesAccessor
import remoteconfig.RemoteConfigSource
import requests.RequestIdProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retry.MaxAutoRetryRemoteValueProvider
import serviceconfig.TransformationServiceConfig
import servicetype.TransformationServiceType
import standin.backend.BackendRedirect
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import storage.TemporaryFileSaver
import tap.photo.boost.restoration.common.moshi.JSONObjectAdapter
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformation.TransformationRepositoryDependencies
import transformationtype.TransformationType
import urlprovider.TransformationServiceBaseUrlProvider
import user.UserIdProvider

/** The app's enhancer and transformation service, over HTTP, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoEnhancerBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesAccessor(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    private lateinit var server: BackendServer

    private class Integrity(override val tokenStorage: PreferencesAccessor) : IntegrityTokenSource, IntegrityTokenRepository {
        override suspend fun getIntegrityToken(): IntegrityResult = IntegritySuccess("token")
    }

    @Before
    fun setUp() {
        server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendStandIn.URL_PROPERTY)
    }

    private fun enhancer(type: TransformationServiceType, alternativeHost: Boolean): PhotoEnhancer {
        val service = Retrofit.Builder()
            .baseUrl("https://api.backend.example/")
            .client(OkHttpClient.Builder().addInterceptor(BackendRedirect()).build())
            .addCallAdapterFactory(CallAdapterFactory(0))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(JSONObjectAdapter).build()))
            .build()
            .create(TransformationService::class.java)
        val dependencies = TransformationRepositoryDependencies(0)
        dependencies.baseUrlProvider = TransformationServiceBaseUrlProvider(TransformationServiceConfig(alternativeHost))
        dependencies.service = service
        dependencies.imagePreparer = TransformationImagePreparer().also { it.ioDispatcher = Dispatchers.IO; it.context = context }
        dependencies.fileSaver = TemporaryFileSaver(Dispatchers.IO, lazy { File(context.cacheDir, "temporary_images") })
        dependencies.networkTypeProvider = ContextModule(context, 4)
        dependencies.integrityManager = Integrity(prefs)
        dependencies.requestIdProvider = RequestIdProvider(1)
        dependencies.userIdProvider = object : UserIdProvider { override suspend fun getUserId() = "user-7" }
        dependencies.maxAutoRetryProvider = MaxAutoRetryRemoteValueProvider(object : RemoteConfigSource { override fun getLong(key: String) = 0L })
        return PhotoEnhancer(type, TransformationLoaderDurationManager(TransformationType.ENHANCE, prefs, 30000), true, dependencies)
    }

    /** Runs one transformation of a 64x48 photo and returns its Complete event. */
    private suspend fun run(enhancer: PhotoEnhancer, args: JSONObject): Complete = kotlinx.coroutines.coroutineScope {
        val events = mutableListOf<StateEvent>()
        val collector = launch(Dispatchers.Unconfined) { enhancer.events.collect { events += it } }
        val file = File(context.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        enhancer.startUriTransformation(Uri.fromFile(file), requestJson = args)
        collector.cancel()
        events.last() as Complete
    }

    @Test
    fun enhanceReturnsThePreparedPhotoAtTwiceItsSize() = runBlocking {
        val complete = run(enhancer(TransformationServiceType.ENHANCE, false), JSONObject("""{"upsampler":true,"user_type":"free"}"""))
        val before = BitmapFactory.decodeFile(complete.preparedOriginalImageFile!!.path)
        val after = BitmapFactory.decodeFile(complete.transformedFile.path)
        assertEquals(before.width * 2 to before.height * 2, after.width to after.height)
        assertTrue(complete.resultArgs!!.getBoolean("upsampler"))
    }

    @Test
    fun aiVideoFromThePhotoComesBackAsAnMp4OnTheAlternativeHost() = runBlocking {
        val complete = run(enhancer(TransformationServiceType.AI_VIDEO, true), JSONObject("""{"prompt":"waves"}"""))
        val before = BitmapFactory.decodeFile(complete.preparedOriginalImageFile!!.path)
        assertTrue(complete.transformedFile.name.endsWith(".mp4"))
        assertEquals(before.width to before.height, standin.backend.VideoOps.frameSize(complete.transformedFile))
    }
}
