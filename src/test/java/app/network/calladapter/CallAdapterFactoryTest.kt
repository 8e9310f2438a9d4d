package app.network.calladapter

import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import network.ApiError
import network.ApiException
import network.ApiSuccess
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.backend.BackendRedirect
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import tap.photo.boost.restoration.main_data.data.remote.api.MainService

/** The app's call adapter, through the app's MainService, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallAdapterFactoryTest {

    private lateinit var server: BackendServer

    private val service: MainService = Retrofit.Builder()
        .baseUrl("https://api.backend.example/")
        .client(OkHttpClient.Builder().addInterceptor(BackendRedirect()).build())
        .addCallAdapterFactory(CallAdapterFactory(0))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(MainService::class.java)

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

    @Test
    fun replyBecomesSuccessHttpErrorAndFailedCallBecomeErrorAndException() = runBlocking {
        val main = service.getMainData("https://content.example/cdn/v3/main.json")
        assertTrue(main.toString(), main is ApiSuccess)
        val sections = (main as ApiSuccess).data.sections!!
        assertTrue(sections.any { it.tool == "ai_video" && it.themes!!.first().items!!.first().videoFileName != null })
        assertTrue(service.getMainData() is ApiSuccess)

        val missing = service.getMainData("https://content.example/cdn/v3/nothing-here")
        assertEquals(404, (missing as ApiError).code)

        server.stop()
        assertTrue(service.getMainData() is ApiException)
    }
}
