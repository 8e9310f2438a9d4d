/*
 * Supplies Play Integrity tokens, reusing a stored token for under 12 hours and otherwise fetching
 * a new one through fetchTokenWithRetry. A StandardIntegrityTokenProvider is prepared once under a
 * mutex and kept in cachedProvider, which the warm-up in init and all later requests share. Any
 * failed attempt clears it so the next attempt prepares again. Play task callbacks reach
 * coroutines through SuccessCallbackListener and IntegrityFailureListener, and toIntegrityError
 * turns failures into IntegrityFailure values.
 */
package app.integrity

import android.content.Context
import android.provider.Settings
import analytics2.Analytics
import app.BuildConfig
import app.integrity.api.IntegrityTokenSource
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import app.integrity.result.IntegrityFailure
import app.integrity.result.IntegrityNetworkException
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import app.network.BaseDomainConfig
import app.network.NetworkTypeProvider
import standin.integrity.PlayIntegrityStandIn as IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.w_2
import integritytoken.IntegrityTokenRepository
import prefs.PreferencesAccessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume

class IntegrityTokenProvider(
    private val applicationContext: Context,
    applicationScope: CoroutineScope,
    private val connectivityUtils: BaseDomainConfig,
    private val networkTypeProvider: NetworkTypeProvider,
    private val appIntegrityPreferences: w_2,
    private val analytics: Analytics,
    internal val dispatcher: CoroutineDispatcher
) : IntegrityTokenSource, IntegrityTokenRepository {
    /**
     * Serialises provider preparation so concurrent callers, the warm-up included, share one
     * prepareIntegrityToken call.
     */
    private val mutex: Mutex = Mutex()
    private val integrityManager: StandardIntegrityManager by lazy {
        IntegrityManagerFactory.createStandard(applicationContext)
    }

    /**
     * Read without the lock on getOrCreateProvider's fast path, so writes from other threads must
     * be visible without the mutex.
     */
    @Volatile
    private var cachedProvider: StandardIntegrityTokenProvider? = null

    /**
     * Four delays give up to five requests and at most 55 seconds of waiting in
     * fetchTokenWithRetry.
     */
    private val retryDelaysMs = longArrayOf(5000L, 10000L, 20000L, 20000L)



    init {
        // Prepares the token provider in the background so the first request is fast
        applicationScope.launch(dispatcher) {
            try {
                getOrCreateProvider()
                Timber.d("IntegrityToken provider warmed up successfully")
            } catch (e: Exception) {
                Timber.wtf("IntegrityToken provider warm-up failed: $e")
            }
        }
    }

    override suspend fun getIntegrityToken(): IntegrityResult = withContext(dispatcher) {
        val preferences = appIntegrityPreferences.a
        var cachedToken: String? = null
        val savedToken = preferences.getString("INTEGRITY_TOKEN_KEY", null)
        if (savedToken != null) {
            // A missing save time reads as 0, so the token counts as expired. Integer division
            // truncates to whole hours: a token saved 11 h 59 min ago gives 11 and is reused,
            // while one saved 12 h 0 min ago gives 12 and is removed.
            val savedTimeMs = preferences.getLong("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY", 0L)
            // A saved token is reused for less than 12 hours
            if ((System.currentTimeMillis() - savedTimeMs) / 3600000 < 12L) {
                cachedToken = savedToken
            } else {
                FirebaseCrashlytics.getInstance().log("IntegrityToken cache expired")
                Timber.d("IntegrityToken cache expired")
                val editor = preferences.edit()
                editor.remove("INTEGRITY_TOKEN_KEY")
                editor.remove("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY")
                editor.commit()
            }
        }
        if (cachedToken != null) {
            Timber.d("Using cached IntegrityToken")
            return@withContext IntegritySuccess(cachedToken)
        }

        // On success the token and the current time are stored, so calls within 12 hours skip the
        // network. On failure the error code from toIntegrityError is sent to analytics before the
        // IntegrityFailure is returned.
        fetchTokenWithRetry().fold(
            onSuccess = { token ->
                val editor = appIntegrityPreferences.a.edit()
                editor.putString("INTEGRITY_TOKEN_KEY", token)
                editor.putLong("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY", System.currentTimeMillis())
                editor.commit()
                IntegritySuccess(token)
            },
            onFailure = { error ->
                val failure = toIntegrityError(error)
                analytics.logEvent("play_integrity_failed_client", "error_code", failure.errorCode)
                failure
            }
        )
    }

    /**
     * Builds a one-line context string for crash logs. An absent AUTO_TIME setting reads as 0 and
     * is shown as false.
     */
    fun buildDiagnosticInfo(e: Exception): String {
        val timestamp = System.currentTimeMillis()
        return "Info:: " +
            "[SystemTimeMillis: $timestamp], " +
            "[IsAutoTime: ${Settings.Global.getInt(applicationContext.contentResolver, Settings.Global.AUTO_TIME, 0) == 1}], " +
            "[IsOnline: ${connectivityUtils.isOnline()}], " +
            "[NetworkType: ${networkTypeProvider.getNetworkType().value}], " +
            "[Exception: $e]"
    }

    /**
     * Anything that is not a StandardIntegrityException gets code 0 and type Other. Known codes
     * map to fixed types, for example -3 to an IntegrityNetworkException and -14 to
     * PlayStoreVersion. Any other code keeps its value with type Other, which fetchTokenWithRetry
     * retries.
     */
    fun toIntegrityError(exception: Throwable): IntegrityFailure {
        if (exception !is StandardIntegrityException)
            return IntegrityFailure(0, IntegrityException(IntegrityErrorType.Other))

        return when (val errorCode = exception.errorCode) {
            -2, -1 -> IntegrityFailure(
                errorCode,
                IntegrityException(IntegrityErrorType.PlayStoreVersion)
            )

            -3 -> IntegrityFailure(
                errorCode,
                IntegrityNetworkException("Integrity Network Error")
            )

            -4 -> IntegrityFailure(
                errorCode,
                IntegrityException(IntegrityErrorType.PlayStoreAccountNotFound)
            )

            -6 -> IntegrityFailure(
                errorCode,
                IntegrityException(IntegrityErrorType.PlayServicesNotFound)
            )

            -14, -9 -> IntegrityFailure(
                errorCode,
                IntegrityException(IntegrityErrorType.PlayStoreVersion)
            )

            else -> IntegrityFailure(errorCode, IntegrityException(IntegrityErrorType.Other))

        }
    }

    suspend fun fetchTokenWithRetry(): Result<String> {
        // With only retryable failures the sequence is: attempt, 5 s, attempt, 10 s, attempt, 20
        // s, attempt, 20 s, then a final attempt after the loop.
        val retryDelay = retryDelaysMs.copyOf()

        retryDelay.forEach { delayMs ->
            val result = try {
                Result.success(requestIntegrityToken(getOrCreateProvider()))
            } catch (e: Exception) {
                // The cached provider is dropped so the next attempt calls initializeProvider
                // again.
                cachedProvider = null
                Result.failure(e)
            }

            val typed = result.exceptionOrNull()

            if (typed == null)
                return result

            // The as? cast yields null for any exception that is not an IntegrityException, and
            // null differs from Other, so such failures also return without waiting.
            val integrityError = toIntegrityError(typed)

            // Only failures without a known cause are retried
            if ((integrityError.exception as? IntegrityException)?.type != IntegrityErrorType.Other)
                return result

            delay(delayMs)
        }

        // The last attempt's result is returned whether it succeeds or fails.
        return try {
            Result.success(requestIntegrityToken(getOrCreateProvider()))
        } catch (e: Exception) {
            cachedProvider = null
            Result.failure(e)
        }
    }

    /**
     * This is a double-checked read. The second read inside the lock keeps a caller that waited
     * behind another's preparation from preparing a second time.
     */
    suspend fun getOrCreateProvider(): StandardIntegrityTokenProvider {
        cachedProvider?.let { return it }

        mutex.withLock {
            return cachedProvider
                ?: initializeProvider().also { cachedProvider = it }
        }
    }

    /**
     * Suspends until prepareIntegrityToken completes with the project number from BuildConfig. It
     * resumes with the provider, or through IntegrityFailureListener with the exception.
     */
    suspend fun initializeProvider(): StandardIntegrityTokenProvider {
        FirebaseCrashlytics.getInstance()
            .log("Initializing IntegrityTokenProvider")
        Timber.d("No IntegrityToken provider available")

        return suspendCancellableCoroutine { continuation ->
            integrityManager.prepareIntegrityToken(
                PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(BuildConfig.GOOGLE_CLOUD_PROJECT_NUMBER)
                    .build()
            ).addOnSuccessListener(
                SuccessCallbackListener.WarmUp {
                    continuation.resume(it)
                }
            ).addOnFailureListener(IntegrityFailureListener(continuation, this, isPreparing = true))
        }
    }

    /**
     * Suspends until the provider's token request completes. It resumes with the token string, or
     * throws the task's exception into fetchTokenWithRetry's catch.
     */
    private suspend fun requestIntegrityToken(provider: StandardIntegrityTokenProvider): String {
        FirebaseCrashlytics.getInstance().log("Generating integrityToken")
        Timber.d("Generating Integrity Token")

        return suspendCancellableCoroutine { continuation ->
            val integrityTokenResponse = provider.request(
                StandardIntegrityTokenRequest.builder()
                    .build()
            )
            integrityTokenResponse.addOnSuccessListener(
                SuccessCallbackListener.IntegrityTokenResponse {
                    continuation.resume(it.token())
                }
            ).addOnFailureListener(IntegrityFailureListener(continuation, this, isPreparing = false))
        }
    }

    /** Where the token is kept (INTEGRITY_TOKEN_KEY, INTEGRITY_TOKEN_SAVED_TIME_MS_KEY): dropped after a 401. */
    override val tokenStorage: PreferencesAccessor
        get() = PreferencesAccessor(appIntegrityPreferences.a)
}
