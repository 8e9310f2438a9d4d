/*
 * Builds the GrowthBook SDK in the background from user, build and premium attributes, and retries
 * config loads that fail. The init coroutine gathers the attributes, then builds and initializes
 * the SDK with a refresh handler, a sticky bucket service and an OkHttp dispatcher, and stores the
 * result in nordeVex. A load reported as failed through onInitializationCompleted launches an
 * ErrorRefreshAction, which uses attemptsToInit and configRetryDelays to wait before calling
 * refreshCache on nordeVex.
 */
package nordevex

import analytics.NordeVexAnalytics
import android.content.Context
import premium2.PremiumStatus
import app.user.UserIdRepository
import buildconfig.BuildConfig
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.model.toGbBoolean
import com.sdk.growthbook.model.toGbNumber
import com.sdk.growthbook.model.toGbString
import com.sdk.growthbook.network.GBNetworkDispatcherOkHttp
import com.sdk.growthbook.utils.GBError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import logging.AppGlobals
import remoteconfig.ConfigComponent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class NordeVexRemoteConfig(
    private  val context: Context,
    private  val ioDispatcher: CoroutineDispatcher,
    private  val applicationScope: CoroutineScope,
    private  val buildConfig: BuildConfig,
    private  val premiumHandler: PremiumStatus,
    private  val userIdProvider: UserIdRepository,
    private  val stickyBucketService: NordeVexStickyBucketService,
    private  val nordeVexAnalytics: NordeVexAnalytics
) : ConfigComponent {

    /**
     * Assigned once, at the end of the init coroutine.
     */
    internal var nordeVex: GrowthBookSDK? = null

    private val configInitCompleteJob = Job()
    /**
     * Counts failed loads across retries, and it is atomic because each failure runs in its own
     * coroutine on ioDispatcher.
     */
    internal val attemptsToInit = AtomicInteger(0)

    // Retry delay in milliseconds, keyed by the failed-attempt count from which it applies.
    internal val configRetryDelays = mapOf(
        0 to 500L,
        20 to 1000L,
        50 to 2000L,
        80 to 3000L,
    )

    /**
     * The SDK is built on applicationScope using ioDispatcher, so the constructor returns at once
     * and nordeVex stays null until this coroutine finishes.
     */
    init {
        applicationScope.launch(ioDispatcher) {
            val userId = userIdProvider.getUserId()
            // firstOpenTime is the install time in seconds, as a string. If the package lookup
            // fails, -1 / 1000 is 0 in Long division, so the value becomes "0".
            val attributes = mapOf(
                "id" to userId.toGbString(),
                "userId" to userId.toGbString(),
                "versionCode" to buildConfig.versionCode.toGbNumber(),
                "buildFlavor" to buildConfig.flavor.toGbString(),
                "premium" to premiumHandler.isPremium().toGbBoolean(),
                "firstOpenTime" to ((getApkInstallTime(context) ?: -1L) / 1000).toString().toGbString()
            )
            // Requests go through OkHttp with the BackendRedirect interceptor added.
            val client = GBNetworkDispatcherOkHttp(OkHttpClient.Builder().addInterceptor(standin.backend.BackendRedirect()).build())
            // The refresh handler is set before initialize(), so a load reported during
            // initialization can reach onInitializationCompleted. trackingCallback forwards each
            // viewed experiment and its result to analytics.
            val nordeVex = GBSDKBuilder(
                apiKey = "sdk-YOUR_CLIENT_KEY",
                attributes = attributes,
                apiHost = "https://cdn.nordevex.io/",
                trackingCallback = { experiment, result ->
                    nordeVexAnalytics.onExperimentViewed(experiment, result)
                },
                networkDispatcher = client
            ).setRefreshHandler(this@NordeVexRemoteConfig::onInitializationCompleted)
                .setStickyBucketService(stickyBucketService)
                .initialize()

            AppGlobals.tag("NordeVexRemoteConfig").recordLogEvent(attributes.toString())
            // Until this assignment, a retry reaches a null nordeVex and skips refreshCache.
            this@NordeVexRemoteConfig.nordeVex = nordeVex
        }
    }

    /**
     * A success does nothing. Each failure launches its own retry coroutine, so failures that
     * arrive close together each add to attemptsToInit and wait in parallel.
     */
    fun onInitializationCompleted(isSuccess: Boolean, error: GBError?) {
        if (!isSuccess) {
            applicationScope.launch(ioDispatcher) {
                ErrorRefreshAction(error, this@NordeVexRemoteConfig).run()
            }
        }
    }

    /**
     * Returns null instead of throwing when the package info can't be read.
     */
    private fun getApkInstallTime(context: Context): Long? = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }.getOrNull()
}
