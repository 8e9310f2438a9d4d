/*
 * Picks a topics provider that matches the device's Android and extension versions, and wraps it
 * in a client that fetches advertising topics asynchronously. create tests the version branches in
 * order, takes the first that matches, and returns null when no branch applies or the provider
 * cannot be built. The client keeps only the chosen provider. Each fetchTopics call runs a
 * coroutine on the main dispatcher and returns it as a future typed as Cancellable.
 */
package ads.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import ads.measurement.ManagerFactory
import ads.version.AdServicesVersionHelper
import ads.version.SdkExtensionHelper
import app.photo.coroutines.TaskCoroutine
import app.topics.GetTopicsRequestData
import app.topics.TopicsProvider
import app.topics.VersionedTopicsProvider
import concurrent.Cancellable
import coroutines.CoroutineLauncher
import coroutines.dispatch.DispatcherHolder
import futures.asListenableFuture

/**
 * Each fetchTopics call builds a fresh scope on the main dispatcher, so separate requests never
 * share a scope.
 */
public class TopicsClient(
    @JvmField public val mTopicsManager: TopicsProvider
) {
    /**
     * Fetches topics for advertising purposes based on the provided request.
     *
     * @param request The request object containing parameters for fetching topics.
     */
    public fun fetchTopics(request: GetTopicsRequestData): Cancellable =
        CoroutineLauncher.startAsync(
            CoroutineLauncher.createScope(DispatcherHolder.main),
            null,
            TaskCoroutine(this, request, null, 16),
            3
        ).asListenableFuture()

    public companion object {

        /**
         * Factory method to create a [TopicsClient] based on the current Android SDK version and AdServices version.
         *
         * @param context A context used to look up the topics service.
         * @return A [TopicsClient] if supported; null otherwise.
         */
        @JvmStatic
        public fun create(context: Context): TopicsClient? {

            // Order matters because the first matching branch wins. On API 33 with extension
            // version 12, the first branch is taken even though the second would also match. An
            // API 33+ device with extension version 3 or lower fails every TIRAMISU branch and
            // also the API 31-32 checks, so it gets null.
            val topicsManager: TopicsProvider? =
                when {
                    // API 33+ with extension version 11+
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            SdkExtensionHelper.version() >= 11 -> {
                        VersionedTopicsProvider(context.getSystemService(TopicsManager::class.java), 2)
                    }
                    // API 33+ with extension version 5+
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            SdkExtensionHelper.version() >= 5 -> {
                        VersionedTopicsProvider(context.getSystemService(TopicsManager::class.java), 4)
                    }
                    // API 33+ with extension version 4
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            SdkExtensionHelper.version() == 4 -> {
                        VersionedTopicsProvider(context.getSystemService(TopicsManager::class.java), 3)
                    }
                    // API 31-32 (Android 12-12L) with AdServices version 11+
                    (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) &&
                            AdServicesVersionHelper.version() >= 11 -> {
                        // On API 31-32 the manager comes from ManagerFactory rather than from
                        // getSystemService.
                        val factory = ManagerFactory(context, 1)
                        var manager: Any?
                        try {
                            // The adservices classes may be missing at runtime. The catch turns
                            // NoClassDefFoundError into a null manager, so create returns null
                            // instead of throwing.
                            manager = factory.invoke(context)
                        } catch (e: NoClassDefFoundError) {
                            val sdk = Build.VERSION.SDK_INT
                            // Inside this branch SDK_INT is always 31 or 32, so the message always
                            // carries the AdServices version rather than 0.
                            Log.d(
                                "TopicsManager",
                                "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                                        (if (sdk == 31 || sdk == 32) AdServicesVersionHelper.version() else 0)
                            )
                            manager = null
                        }
                        // The cast is to a nullable type, so a null manager passes through; a
                        // non-null object of another type would throw ClassCastException.
                        manager as TopicsProvider?
                    }

                    // API 31-32 (Android 12-12L) with AdServices version 9-10
                    (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) &&
                            AdServicesVersionHelper.version() >= 9 -> {
                        // This is the same fallback as above for AdServices versions 9 and 10,
                        // which land here only because versions 11 and up matched the earlier
                        // branch.
                        val factory = ManagerFactory(context, 2)
                        var manager: Any?
                        try {
                            manager = factory.invoke(context)
                        } catch (e: NoClassDefFoundError) {
                            val sdk = Build.VERSION.SDK_INT
                            Log.d(
                                "TopicsManager",
                                "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                                        (if (sdk == 31 || sdk == 32) AdServicesVersionHelper.version() else 0)
                            )
                            manager = null
                        }
                        manager as TopicsProvider?
                    }
                    // No compatible version found
                    else -> null
                }

            // A null provider yields a null client, so callers must handle the unsupported case.
            return topicsManager?.let { TopicsClient(it) }
        }
    }
}
