/*
 * Builds a user model from the device's ad, analytics, messaging and attribution IDs plus the
 * given product IDs, and compares it with the copy kept in the RTDN preferences. If they differ
 * and no post has succeeded on this instance, the model is posted to the rtdn_base_url endpoint
 * and saved back on success. The built model is then passed on for the Firestore write.
 */
package app.pelvoria.sync

import android.content.Context
import androidx.core.content.edit
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import analytics.AnalyticsProvider
import userid.UserIdProvider
import remoteconfig.RemoteConfigHolder
import typeface.ResourceLoader
import app.ads.vungle.ResultDispatcher
import service.RtdnService
import response.SuccessResponse
import coroutines.CoroutineLauncher
import app.bitmap3.SuspendLambdaCase
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserDataSyncer(
    private val context: Context,
    private val rtdnService: RtdnService,
    private val rtdnPreferences: ResourceLoader,
    private val userIdProvider: UserIdProvider,
    private val rtdnBaseUrlRemoteValueProvider: RemoteConfigHolder,
    private val firestoreManager: CacheStore,
) {

    /**
     * Set only after a SuccessResponse. Once it is true, later calls on this instance skip the
     * comparison and the post but still launch the Firestore write. Other response types leave it
     * false, so the next call retries.
     */
    private val synced = AtomicBoolean(false)

    suspend fun syncUserData(
        subscriptionProductId: String,
        productIds: ArrayList<String>,
    ) {
        val prefs = rtdnPreferences.getRtdnPreferences()

        productIds.toString()
        ResultDispatcher.logWarn()

        // Missing keys read as empty strings. The slot read from purchaseToken is the one that
        // buildUserModel fills with subscriptionProductId.
        val currentPreferences = RtdnModel(
            prefs.getString("purchaseToken", "") ?: "",
            prefs.getString("googleAdsId", "") ?: "",
            prefs.getString("firebaseAnalyticsId", "") ?: "",
            prefs.getString("pushNotificationToken", "") ?: "",
            prefs.getString("appsFlyerId", "") ?: "",
            prefs.getString("productId", "") ?: ""
        )

        currentPreferences.toString()
        ResultDispatcher.logWarn()

        val userDataFirebase = buildUserModel(subscriptionProductId, productIds)

        userDataFirebase.toString()
        ResultDispatcher.logWarn()

        if (!synced.get()) {
            if (userDataFirebase != currentPreferences) {
                val urlSuffix = "/user/update_details"
                val baseUrl = rtdnBaseUrlRemoteValueProvider.remoteConfig.getString("rtdn_base_url")
                // The request body is built anew; the model stored on success is the one compared above
                val response = rtdnService.postUserDetails(
                    "$baseUrl$urlSuffix",
                    buildUserModel(subscriptionProductId, productIds),
                )
                when (response) {
                    is SuccessResponse<*> -> {
                        // Each field is saved under the key it was read from, so the next call
                        // rebuilds the stored model from exactly these values.
                        rtdnPreferences.getRtdnPreferences().edit {
                            putString("pushNotificationToken", userDataFirebase.pushNotificationToken)
                            putString("firebaseAnalyticsId", userDataFirebase.firebaseAnalyticsId)
                            putString("googleAdsId", userDataFirebase.googleAdsId)
                            putString("purchaseToken", userDataFirebase.purchaseToken)
                            putString("appsFlyerId", userDataFirebase.appsFlyerId)
                            putString("productId", userDataFirebase.productId)
                        }
                        synced.set(true)
                    }
                }
            }
        }
        // Runs whether or not the post happened or succeeded. An exception from buildUserModel or
        // from the post ends the call before this line.
        CoroutineLauncher.runInContext(
            firestoreManager.dispatcher,
            SuspendLambdaCase(userDataFirebase, firestoreManager, null, 20),
        )
    }

    suspend fun buildUserModel(
        subscriptionProductId: String,
        productIds: List<String>,
    ): RtdnModel {
        val googleAdsId = userIdProvider.getGoogleAdsId()

        // A cancelled task yields null and becomes an empty string. A failed task throws out of
        // this method, and so out of syncUserData.
        val appInstanceId = awaitTask(AnalyticsProvider.analytics().appInstanceId) ?: ""
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
        val pushNotificationToken = awaitTask(FirebaseMessaging.getInstance().token) ?: ""

        // productIds.first() throws NoSuchElementException when the list is empty. For example,
        // "sub" with [p1, p2] gives a model whose first slot is sub and last slot is p1.
        return RtdnModel(
            subscriptionProductId,
            googleAdsId,
            appInstanceId,
            pushNotificationToken,
            appsFlyerId,
            productIds.first(),
        )
    }

    companion object {
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T? {
            return suspendCoroutine { cont ->
                task.addOnSuccessListener { cont.resume(it) }
                task.addOnCanceledListener { cont.resume(null) }
                task.addOnFailureListener { cont.resumeWithException(it) }
            }
        }
    }
}
