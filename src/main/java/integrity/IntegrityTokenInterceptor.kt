/*
 * Finds outgoing requests marked with X-Requires-Integrity-Token, strips that marker, adds an
 * integrity token from the provider and sends the request on, while unmarked requests pass through
 * unchanged. In non-release builds with the skip flag set, a fixed header is sent instead of
 * fetching a token.
 */
package integrity

import app.integrity.IntegrityChecker
import buildconfig.BuildConfigType
import config.isRelease
import featureflags.FeatureFlag
import kotlinx.coroutines.runBlocking
import logging.AppLogger as Logger
import okhttp3.Interceptor
import okhttp3.Response
import preferences.PreferenceStore

class IntegrityTokenInterceptor(
    val integrityTokenProvider: IntegrityChecker,
    private val devConfig: PreferenceStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("X-Requires-Integrity-Token") != null) {
            val requestWithToken = request
                .newBuilder()
                .removeHeader("X-Requires-Integrity-Token")
                .apply {
                    // Comparing readFlag to true makes a null or missing flag count as not
                    // skipping.
                    val shouldSkipIntegrityCheckInDebug =
                        !BuildConfigType.RELEASE.isRelease() &&
                            devConfig.readFlag(FeatureFlag.SKIP_INTEGRITY_CHECK) == true
                    if (shouldSkipIntegrityCheckInDebug) {
                        header("x-huawei-appgallery-signature", "1")
                        Logger.logWarn()
                    } else {
                        // runBlocking holds the calling thread until the provider returns; on a
                        // null token the request is still sent without an integrity-token header,
                        // so a 401 for it is not retried by IntegrityTokenAuthenticator.
                        val integrityToken = runBlocking { integrityTokenProvider.checkIntegrity() }
                        if (integrityToken != null) {
                            header("integrity-token", integrityToken)
                            Logger.logWarn()
                        } else {
                            Logger.logVerbose()
                        }
                    }
                }.build()
            return chain.proceed(requestWithToken)
        }
        return chain.proceed(request)
    }
}
