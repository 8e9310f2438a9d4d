package installreferrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.launch.FirstLaunchState
import config.BuildSettings
import kotlinx.coroutines.CompletableDeferred

/**
 * Reads the Play install referrer once; [referrerSource] completes with its query parameters
 * (such as "listing"), or with null when the store gives none.
 */
class InstallReferrerManager(
    context: Context,
    /** The launch count's state in the app's default preferences (the stored referrer lives there too). */
    val firstLaunchState: FirstLaunchState = FirstLaunchState(
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE),
        BuildSettings,
    ),
) {
    val referrerSource = CompletableDeferred<Map<String, String>?>()

    init {
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        runCatching { client.installReferrer.installReferrer }.getOrNull()
                    } else null
                    referrerSource.complete(referrer?.let(::parse))
                    runCatching { client.endConnection() }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    referrerSource.complete(null)
                }
            })
        } catch (e: RuntimeException) {
            referrerSource.complete(null)
        }
    }

    private fun parse(referrer: String): Map<String, String> {
        val uri = Uri.parse("?$referrer")
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /** The same referrer, under the name the merged start-up bodies (17, 21) read. */
    val referrerData: CompletableDeferred<Map<String, String>?>
        get() = referrerSource
}
