/*
 * Sends purchase and device identifiers to a remote endpoint when they differ from the last values
 * stored in shared preferences. syncRtdn reads a cached model from preferences and builds a
 * current one with buildModel. It returns early if a sync already succeeded on this instance or
 * nothing changed. Otherwise it posts to a URL taken from remote config, and on success it writes
 * the current values back and sets the synced flag.
 */
package app.pelvoria

import app.analytics3.AnalyticsHolder
import android.content.Context
import androidx.core.content.edit
import api.RtdnService
import com.appsflyer.AppsFlyerLib
import config.RtdnBaseUrlProvider
import app.device.AppEnvironment
import logging.AppGlobals
import ui.constraint.SizeBase
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel
import app.user.UserIdRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RtdnSyncer(
    val context: Context,
    val rtdnService: RtdnService,
    val rtdnPreferences: AppEnvironment,
    val userIdProvider: UserIdRepository,
    val rtdnBaseUrlRemoteValueProvider: RtdnBaseUrlProvider
) {
    val synced = AtomicBoolean(false)

    suspend fun syncRtdn(token: String) {

        val cached = RtdnModel(
            purchaseToken = rtdnPreferences.preferences.getString("purchaseToken", "") ?: "",
            googleAdsId = rtdnPreferences.preferences.getString("googleAdsId", "") ?: "",
            firebaseAnalyticsId = rtdnPreferences.preferences.getString("firebaseAnalyticsId", "") ?: "",
            pushNotificationToken = rtdnPreferences.preferences.getString("pushNotificationToken", "") ?: "",
            appsFlyerId = rtdnPreferences.preferences.getString("appsFlyerId", "") ?: ""
        )
        AppGlobals.logger.warn("Cached RTDN values: $cached")


        val model = buildModel(token)

        AppGlobals.logger.warn("Current RTDN values: $model")

        // The check comes after both models are built and logged, so the logging happens on every
        // call.
        if (synced.get()) return
        if (model == cached) return

        val lifecycleBaseUrl = rtdnBaseUrlRemoteValueProvider.remoteValues.getString("rtdn_base_url")
        val dynamicDevApiUrl = "${lifecycleBaseUrl}/user/update_details"
        // The request carries a freshly built model; the model compared above is the one stored on success
        val response = rtdnService.updateDetails(dynamicDevApiUrl, buildModel(token))

        if (response is SizeBase.Success) {
            rtdnPreferences.preferences
                .edit {
                    putString("pushNotificationToken", model.pushNotificationToken)
                    putString("firebaseAnalyticsId", model.firebaseAnalyticsId)
                    putString("googleAdsId", model.googleAdsId)
                    putString("purchaseToken", model.purchaseToken)
                    putString("appsFlyerId", model.appsFlyerId)
                }
            // The flag is set only on a Success response, so a failed request lets a later call
            // try again.
            synced.set(true)
        }
    }

    suspend fun buildModel(token: String): RtdnModel {

        val userId = userIdProvider.getUserId()
        val appInstanceIdTask = AnalyticsHolder.getAnalytics().appInstanceId
        // Suspends until the analytics task succeeds, is cancelled or fails. Cancellation and
        // failure resume with null, which orEmpty turns into an empty string.
        val fbId = suspendCoroutine<String?> { continuation ->
            appInstanceIdTask.addOnSuccessListener { continuation.resume(it) }
            appInstanceIdTask.addOnCanceledListener { continuation.resume(null) }
            appInstanceIdTask.addOnFailureListener { continuation.resume(null) }
        }.orEmpty()
        val adsId = AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()

        // Fields not passed here, such as pushNotificationToken, take the defaults declared by
        // RtdnModel.
        return RtdnModel(
            purchaseToken = token,
            googleAdsId = userId,
            firebaseAnalyticsId = fbId,
            appsFlyerId = adsId
        )
    }

}
