/*
 * Retries OkHttp requests that got a 401 by attaching a fresh integrity token, but only when the
 * failed request already carried an integrity-token header. authenticate counts earlier 401s along
 * the prior-response chain, gives up with an analytics event after three, and otherwise sleeps
 * with a growing delay before blocking on fetchIntegrityToken. fetchIntegrityToken runs one fetch
 * at a time under the mutex and uses the shared timestamp of the last successful fetch to choose
 * which provider call to make.
 */
package integrity

import analytics2.Analytics
import app.integrity.IntegrityChecker
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger as Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Indexed by retryLimit - 1, so the waits before the second, third and fourth attempt are 1, 2 and
 * 4 seconds.
 */
private val RETRY_DELAYS = longArrayOf(1_000L, 2_000L, 4_000L)
private const val MAX_RETRY_COUNT = 3

/*
 * The [Mutex] ensures that only one coroutine at a time requests a new integrity token
 * in the [IntegrityTokenAuthenticator].
 */
class IntegrityTokenAuthenticator(
    private val integrityTokenProvider: IntegrityChecker,
    private val analytics: Analytics,
) : Authenticator {

    private val mutex = Mutex()
    private val lastRequestTimeMillis: AtomicLong = AtomicLong(0)

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return null
        }

        // A 401 on a request that never carried a token is passed back to the caller unretried.
        if (response.request.header("integrity-token") == null) {
            Logger.logWarn()
            return null
        }

        // Count the earlier 401 responses of this request
        var retryLimit = 0
        var priorResponse: Response? = response.priorResponse

        while (priorResponse != null) {
            if (priorResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                retryLimit += 1
            }
            priorResponse = priorResponse.priorResponse
        }

        if (retryLimit >= MAX_RETRY_COUNT) {
            Logger.logVerbose()
            analytics.trackEvent("play_integrity_failed_server")
            return null
        }

        Logger.logWarn()
        if (retryLimit > 0 && retryLimit <= MAX_RETRY_COUNT) {
            // Example: one earlier 401 gives retryLimit 1 and a 1000 ms sleep, while a first 401
            // (retryLimit 0) is retried at once.
            val delay = RETRY_DELAYS[retryLimit - 1]
            Logger.logWarn()
            Thread.sleep(delay)
        }

        val integrityToken = runBlocking { fetchIntegrityToken() }

        if (integrityToken == null) {
            Logger.logInfo()
            return null
        }

        Logger.logWarn()

        return response.request.newBuilder()
            .apply {
                header("integrity-token", integrityToken)
            }.build()
    }

    suspend fun fetchIntegrityToken(): String? {
        mutex.withLock {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRequestTimeMillis.get() < 1000) {
                // The previous token was fetched less than a second ago
                Logger.logWarn()
                return integrityTokenProvider.verifyIntegrity()
            }
            val integrityToken = integrityTokenProvider.checkIntegrity()
            // The timestamp only moves on success, so a failed fetch never sends the next call
            // down the under-one-second path.
            if (integrityToken != null) {
                lastRequestTimeMillis.set(currentTime)
            }
            return integrityToken
        }
    }

}
