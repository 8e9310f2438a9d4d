/*
 * Supplies Play Integrity tokens, serving one cached in preferences while it is under 12 hours old
 * and otherwise requesting a fresh one. Construction starts a warm-up that prepares a token
 * provider and completes a deferred. Each request awaits that deferred, and installs a new one and
 * warms up again if the earlier warm-up failed. Failed requests are retried after fixed waits
 * while their mapped error kind is Other, and a successful token is stored with its save time.
 * Failures become IntegrityTokenFailure values chosen by the Play Integrity error code.
 */
package integrity

import Cd.ReviewPreferences
import G4.NetworkTypeProvider
import N5.CallbackAdapter
import Wc.ConfigComponent
import android.content.Context
import android.provider.Settings
import androidx.core.content.edit
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import li.AppGlobals
import td.IntegrityTokenFailure
import td.IntegrityTokenSuccess
import td.TdErrorKind
import td.TdErrorResult
import td.TdNetworkError

class IntegrityTokenManager(
    private val applicationContext: Context,
    private val connectivityUtils: CallbackAdapter,
    private val networkTypeProvider: NetworkTypeProvider,
    private val standardIntegrityManager: StandardIntegrityManager,
    private val appIntegrityPreferences: ReviewPreferences,
) : IntegrityTokenRepository, ConfigComponent {

    /**
     * Assigned only in the warm-up success listener, before the deferred is completed, so a
     * successful await means it is set.
     */
    private lateinit var integrityTokenProvider: StandardIntegrityTokenProvider

    // Completed once the warm-up of the token provider has succeeded or failed.
    private var integrityService = CompletableDeferred<Result<Unit>>()
    /**
     * Four waits give five attempts in all, with at most 5 + 10 + 20 + 20 = 55 seconds spent
     * waiting.
     */
    private val retryDelayMillis: LongArray = longArrayOf(5000L, 10000L, 20000L, 20000L)

    init {
        // Starts preparing the provider at construction, so a later request can await a warm-up
        // that is already under way.
        warmUp()
    }

    suspend fun fetchIntegrityToken(): Any {
        // A valid cached token returns at once, with no request made.
        getToken()?.let { token ->
            AppGlobals.logger.broadcastWarn()
            return IntegrityTokenSuccess(token)
        }
        // Only a successful token is stored; a failure is mapped to an IntegrityTokenFailure
        // instead.
        return requestTokenWithExponentialBackoff().also { result ->
            if (result.isSuccess) storeToken(result.getOrThrow())
        }.fold(
            onSuccess = { token -> IntegrityTokenSuccess(token) },
            onFailure = { throwable -> mapToIntegrityResult(throwable) }
        )
    }

    // Cached token, dropped once it is 12 hours old.
    private fun getToken(): String? {
        val preferences = appIntegrityPreferences.preferences
        val token: String = preferences.getString(INTEGRITY_TOKEN_KEY, null) ?: return null
        val savedTimeMs: Long = preferences.getLong(INTEGRITY_TOKEN_SAVED_TIME_MS_KEY, 0)
        // Integer division truncates, so 11 h 59 min counts as 11 and the token is kept. A missing
        // save time reads as 0, which gives a huge age, so the token is dropped.
        val ageHours: Long = (System.currentTimeMillis() - savedTimeMs) / 3600000
        if (ageHours >= 12) {
            FirebaseCrashlytics.getInstance().log("IntegrityToken cache expired")
            AppGlobals.logger.broadcastWarn()
            // Both keys are removed together, so the next call finds no token and requests a fresh
            // one.
            preferences.edit {
                remove(INTEGRITY_TOKEN_KEY)
                remove(INTEGRITY_TOKEN_SAVED_TIME_MS_KEY)
            }
            return null
        }
        return token
    }

    // Retries only errors of kind Other, waiting each delay in turn, then makes one last attempt.
    private suspend fun requestTokenWithExponentialBackoff(): Result<String> {
        for (delayMs: Long in retryDelayMillis) {
            val result: Result<String> = requestExpressToken()
            if (result.isSuccess) return result
            // A null or non-Play exception maps to code 0 and so to Other, which is retried. Codes
            // such as -4 or -6 map to other kinds and end the retries at once.
            val error = mapToIntegrityResult(result.exceptionOrNull()).exception as? TdErrorResult
            if (error?.kind != TdErrorKind.Other) return result
            delay(delayMs)
        }
        // The attempt after the last wait is returned as it is, success or failure.
        return requestExpressToken()
    }

    private suspend fun requestExpressToken(): Result<String> {
        FirebaseCrashlytics.getInstance().log("Generating integrityToken")
        AppGlobals.logger.broadcastWarn()
        val tokenProviderResult: Result<Unit> = integrityService.await()
        if (tokenProviderResult.isFailure) {
            // A completed deferred cannot be completed again, so a fresh one must be installed
            // before warmUp for the new listeners to complete it.
            integrityService = CompletableDeferred()
            warmUp()
            val retryResult: Result<Unit> = integrityService.await()
            // A failed second warm-up without an exception still yields a failure, wrapping a
            // plain Exception.
            if (retryResult.isFailure || !::integrityTokenProvider.isInitialized) {
                return Result.failure(retryResult.exceptionOrNull() ?: Exception())
            }
        }
        return requestExpressToken(integrityTokenProvider)
    }

    private suspend fun requestExpressToken(tokenProvider: StandardIntegrityTokenProvider): Result<String> {
        // Bridges the Task listeners to the coroutine; the success or the failure handler resumes
        // it with the token or the exception.
        return suspendCoroutine { resumable ->
            tokenProvider.request(StandardIntegrityTokenRequest.builder().build())
                .addOnSuccessListener(TokenResponseHandler(resumable))
                .addOnFailureListener(TokenFailureHandler(this, resumable))
        }
    }

    /**
     * The save time is written with the token so that getToken can apply the 12-hour limit.
     */
    private fun storeToken(token: String): Unit = appIntegrityPreferences.preferences.edit {
        putString(INTEGRITY_TOKEN_KEY, token)
        putLong(INTEGRITY_TOKEN_SAVED_TIME_MS_KEY, System.currentTimeMillis())
    }

    private fun warmUp() {
        val request = PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(GOOGLE_CLOUD_PROJECT_NUMBER)
            .build()
        standardIntegrityManager.prepareIntegrityToken(request)
            .addOnSuccessListener { provider ->
                integrityTokenProvider = provider
                integrityService.complete(Result.success(Unit))
            }
            .addOnFailureListener { exception ->
                integrityService.complete(Result.failure(exception))
            }
    }

    /**
     * Builds the one-line diagnostic logged by TokenFailureHandler. AUTO_TIME defaults to 0 when
     * unset, which reports false.
     */
    fun describeFailure(exception: Exception): String {
        return "Info:: [SystemTimeMillis: ${System.currentTimeMillis()}], " +
            "[IsAutoTime: ${
                Settings.Global.getInt(
                    applicationContext.contentResolver,
                    Settings.Global.AUTO_TIME,
                    0
                ) == 1
            }], " +
            "[IsOnline: ${connectivityUtils.hasActiveNetwork()}], " +
            "[NetworkType: ${networkTypeProvider.currentNetworkType().label}], " +
            "[Exception: $exception]"
    }

    fun mapToIntegrityResult(e: Throwable?): IntegrityTokenFailure {
        // A null exception or one of another type gives code 0, which falls to the Other kind.
        val errorCode: Int = (e as? StandardIntegrityException)?.errorCode ?: 0
        return IntegrityTokenFailure(
            errorCode,
            when (errorCode) {
                -14, -9, -2, -1 -> TdErrorResult(TdErrorKind.PlayStoreVersion)
                -6 -> TdErrorResult(TdErrorKind.PlayServicesNotFound)
                -4 -> TdErrorResult(TdErrorKind.PlayStoreAccountNotFound)
                -3 -> TdNetworkError("Integrity Network Error")
                else -> null
            } ?: TdErrorResult(TdErrorKind.Other)
        )
    }

    companion object {
        private const val GOOGLE_CLOUD_PROJECT_NUMBER: Long = 553_635_990_774L
        private const val INTEGRITY_TOKEN_KEY = "INTEGRITY_TOKEN_KEY"
        private const val INTEGRITY_TOKEN_SAVED_TIME_MS_KEY = "INTEGRITY_TOKEN_SAVED_TIME_MS_KEY"
    }
}
