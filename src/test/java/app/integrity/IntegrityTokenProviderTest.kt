package app.integrity

import analytics2.AnalyticsLog
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import app.integrity.result.IntegrityFailure
import app.integrity.result.IntegrityNetworkException
import app.integrity.result.IntegritySuccess
import app.network.BaseDomainConfig
import com.google.firebase.messaging.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import module.ContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Play Integrity token of the transformation runs (job 13's integrity check) over the Play Integrity stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntegrityTokenProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("integrity", Context.MODE_PRIVATE)
    private val analytics = AnalyticsLog()

    private fun provider() = IntegrityTokenProvider(
        context, CoroutineScope(Dispatchers.IO), BaseDomainConfig(context), ContextModule(context, 4),
        w_2(preferences, 0), analytics, Dispatchers.IO,
    )

    @After
    fun clearError() {
        System.clearProperty("integrity.standin.error")
    }

    @Test
    fun tokenIsKeptForTwelveHoursThenRequestedAgain() = runBlocking {
        val first = provider().getIntegrityToken() as IntegritySuccess
        assertEquals(first.integrityToken, preferences.getString("INTEGRITY_TOKEN_KEY", null))
        // A fresh token is reused, even by another provider over the same preferences.
        assertEquals(first.integrityToken, (provider().getIntegrityToken() as IntegritySuccess).integrityToken)
        // Saved 13 hours ago: dropped, and a new one is requested and kept.
        preferences.edit().putLong("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY", System.currentTimeMillis() - 13 * 3_600_000L).commit()
        val renewed = provider().getIntegrityToken() as IntegritySuccess
        assertNotEquals(first.integrityToken, renewed.integrityToken)
        assertEquals(renewed.integrityToken, preferences.getString("INTEGRITY_TOKEN_KEY", null))
    }

    @Test
    fun playStoreErrorsFailAtOnceWithTheirTypeAndAreReported() = runBlocking {
        preferences.edit().clear().commit()
        System.setProperty("integrity.standin.error", "-2")
        val failure = provider().getIntegrityToken() as IntegrityFailure
        assertEquals(-2, failure.errorCode)
        assertEquals(IntegrityErrorType.PlayStoreVersion, (failure.throwable as IntegrityException).errorType)
        assertTrue(analytics.events.contains("play_integrity_failed_client" to mapOf<String, Any?>("error_code" to -2)))
        assertNull(preferences.getString("INTEGRITY_TOKEN_KEY", null))
        // No account on the device (-4) is its own type.
        System.setProperty("integrity.standin.error", "-4")
        val noAccount = provider().getIntegrityToken() as IntegrityFailure
        assertEquals(IntegrityErrorType.PlayStoreAccountNotFound, (noAccount.throwable as IntegrityException).errorType)
    }

    @Test
    fun unknownErrorsAreRetriedAfterEachWaitAndNetworkErrorsAreNot() = runTest {
        preferences.edit().clear().commit()
        val dispatcher = StandardTestDispatcher(testScheduler)
        fun provider() = IntegrityTokenProvider(
            context, backgroundScope, BaseDomainConfig(context), ContextModule(context, 4), w_2(preferences, 0), analytics, dispatcher,
        )
        // An internal error (-100) has no known cause: tried five times, after waits of 5 + 10 + 20 + 20 seconds.
        System.setProperty("integrity.standin.error", "-100")
        var start = testScheduler.currentTime
        val internal = provider().getIntegrityToken() as IntegrityFailure
        assertEquals(55_000L, testScheduler.currentTime - start)
        assertEquals(-100, internal.errorCode)
        assertEquals(IntegrityErrorType.Other, (internal.throwable as IntegrityException).errorType)
        // No network (-3) fails at once, as a network error.
        System.setProperty("integrity.standin.error", "-3")
        start = testScheduler.currentTime
        val network = provider().getIntegrityToken() as IntegrityFailure
        assertEquals(0L, testScheduler.currentTime - start)
        assertTrue(network.throwable is IntegrityNetworkException)
        assertNull(preferences.getString("INTEGRITY_TOKEN_KEY", null))
    }
}
