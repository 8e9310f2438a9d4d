package rtdn

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import identifiers.FullIdentifiers
import identifiers.PurchaseIdentifiers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * Reads the advertising id, the analytics app instance id, the attribution id and the push token.
 * It blocks on each source, so it runs on its own dispatcher; a source that can't answer gives "".
 */
class IdentifierCollector(
    private val context: Context,
    private val attributionId: () -> String,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun collectIdentifiers(senderId: String): PurchaseIdentifiers {
        val adId = read { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
        val appInstanceId = read { Tasks.await(FirebaseAnalytics.getInstance(context).appInstanceId, 5, TimeUnit.SECONDS) }
        val appsFlyerId = read(attributionId)
        val fcmToken = read { Tasks.await(FirebaseMessaging.getInstance().token, 5, TimeUnit.SECONDS) }
        return FullIdentifiers(adId, appInstanceId, appsFlyerId, fcmToken)
    }

    private fun read(source: () -> String?): String = try {
        source().orEmpty()
    } catch (e: Exception) {
        ""
    }
}
