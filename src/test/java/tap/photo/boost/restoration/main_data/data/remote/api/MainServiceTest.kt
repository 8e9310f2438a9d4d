package tap.photo.boost.restoration.main_data.data.remote.api

import kotlinx.coroutines.runBlocking
import network.ApiError
import network.ApiException
import network.ApiSuccess
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import standin.backend.backendService

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {

    private fun service(baseUrl: String): MainService =
        backendService(MainService::class.java, baseUrl)

    @Test
    fun contentJsonArrivesAsLoadState() = runBlocking {
        val cdn = service("https://content.example/")
        val content = cdn.getMainData("https://content.example/cdn/v3/main.json")
        assertTrue(content.toString(), content is ApiSuccess)
        val sections = (content as ApiSuccess).data.sections.orEmpty()
        assertTrue(sections.isNotEmpty() && sections.all { it.tool.isNotEmpty() && it.uiType.isNotEmpty() })

        val missing = cdn.getMainData("https://content.example/cdn/nothing-here")
        assertEquals(404, (missing as ApiError).code)

        // Nothing listens on port 1: the failed call comes back as ApiException, not thrown.
        assertTrue(service("http://127.0.0.1:1/").getMainData() is ApiException)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackEnd() {
            BackendStandIn.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackEnd() = BackendStandIn.stop()
    }
}
