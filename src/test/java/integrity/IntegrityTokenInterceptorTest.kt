package integrity

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The first commit's integrity interceptor and authenticator on the app's HTTP client (AppComponent.okHttpClient). */
@RunWith(AndroidJUnit4::class)
class IntegrityTokenInterceptorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val component by lazy { AppComponent(app) }

    /** Each request's integrity headers; the server answers with the next code of [codes] (then 200). */
    private val seen = mutableListOf<Pair<String?, String?>>()
    private val codes = ArrayDeque<Int>()

    private fun start() {
        server.createContext("/") { exchange ->
            seen += exchange.requestHeaders.getFirst("integrity-token") to exchange.requestHeaders.getFirst("X-Requires-Integrity-Token")
            exchange.sendResponseHeaders(codes.removeFirstOrNull() ?: 200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun call(requiresIntegrity: Boolean): Int {
        val url = "http://localhost:${server.address.port}/start"
        val request = Request.Builder().url(url).apply { if (requiresIntegrity) header("X-Requires-Integrity-Token", "true") }.build()
        return component.okHttpClient.newCall(request).execute().use { it.code }
    }

    /** A request that asks for integrity goes out with the Play Integrity token in place of its marker; others go as they are. */
    @Test
    fun aRequestThatAsksForIntegrityCarriesTheToken() {
        start()
        assertEquals(200, call(true))
        assertEquals(200, call(false))

        val (token, marker) = seen[0]
        assertTrue("token $token", !token.isNullOrEmpty())
        assertNull(marker)
        assertEquals(null to null, seen[1])
    }

    /** A 401 to a request with a token is sent again with a token; a 401 to a request without one is handed back. */
    @Test
    fun aRejectedTokenIsAskedForAgainOnlyWhenOneWasSent() {
        start()
        codes += listOf(401)
        assertEquals(200, call(true))
        assertEquals(2, seen.size)
        assertNotEquals(null, seen[1].first)

        codes += listOf(401)
        assertEquals(401, call(false))
        assertEquals(3, seen.size)
    }

    /** A token the server keeps rejecting is asked for three more times, then the 401 stands and the failure is logged. */
    @Test
    fun aTokenRejectedFourTimesEndsTheRetries() {
        start()
        codes += listOf(401, 401, 401, 401, 401)
        assertEquals(401, call(true))
        assertEquals(4, seen.size)
        assertTrue((component.analytics as analytics2.AnalyticsLog).events.any { it.first == "play_integrity_failed_server" })
    }
}
