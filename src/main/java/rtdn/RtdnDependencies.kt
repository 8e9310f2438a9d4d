package rtdn

import android.content.Context
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import reporting.ErrorReporter

/**
 * The worker's dependencies, built once by the application's component, which hands them on as
 * its RtdnWorkerEntryPoint. baseUrl names the back end that takes the identifiers.
 */
class RtdnDependencies(
    context: Context,
    client: OkHttpClient,
    moshi: Moshi,
    attributionId: () -> String,
    baseUrl: () -> String,
) : RtdnWorkerEntryPoint {
    private val appContext = context.applicationContext

    private val senders: List<RtdnSender> = listOf(
        BackendRtdnSender(client, moshi, appContext.packageName, appVersion(appContext), baseUrl),
    )
    private val repository = IdentifierMappingRepository(
        appContext.getSharedPreferences("purchase_rtdn_identifiers", Context.MODE_PRIVATE),
    )
    private val collector = IdentifierCollector(appContext, attributionId)
    private val reporter = ErrorReporter()

    override fun senders(): List<RtdnSender> = senders

    override fun identifierRepository(): IdentifierMappingRepository = repository

    override fun identifierCollector(): IdentifierCollector = collector

    override fun errorReporter(): ErrorReporter = reporter

    private companion object {
        fun appVersion(context: Context): String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
