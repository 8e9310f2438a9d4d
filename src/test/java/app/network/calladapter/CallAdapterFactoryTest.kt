package app.network.calladapter

import kotlinx.coroutines.runBlocking
import network.ApiError
import network.ApiException
import network.ApiSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule
import standin.backend.backendService
import tap.photo.boost.restoration.main_data.data.remote.api.MainService

/** The app's call adapter, through the app's MainService, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallAdapterFactoryTest {

    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    private val service: MainService = backendService(MainService::class.java)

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
