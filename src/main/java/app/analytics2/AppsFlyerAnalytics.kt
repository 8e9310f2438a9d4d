/*
 * Sets up AppsFlyer and forwards selected analytics events to it. The constructor launches a
 * coroutine on the given dispatcher that initializes and starts the SDK with the repository's dev
 * key, sets the customer user id and starts observing Google Play purchase transactions. All
 * event-logging overloads funnel into the two-argument logEvent, which forwards only names found
 * in trackedEvents. setValue ignores its input.
 */
package app.analytics2

import android.content.Context
import app.analytics.remoteconfig.AnalyticsListener
import app.user.UserIdRepository
import avatars.AiAvatarsRepository
import buildconfig.BuildConfigType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.google.android.gms.internal.measurement.W1_2
import coroutines.CoroutineDispatcher
import coroutines.CoroutineScope
import coroutines.launch

class AppsFlyerAnalytics(
    private val context: android.content.Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    private val appsFlyerConfig: AiAvatarsRepository,
    userIdProvider: UserIdRepository,
) : AnalyticsListener {

    init {
        // The constructor returns before this block runs, and logEvent does not wait for it to
        // finish.
        applicationScope.launch(ioDispatcher) {
            val instance = AppsFlyerLib.getInstance()
            // This passes no conversion listener, and it runs before start, as the SDK requires.
            instance.init(appsFlyerConfig.devKey, null, context)
            instance.start(context)

            AppsFlyerLib.getInstance()
                .setCustomerUserId(userIdProvider.getUserId())

            PurchaseClient.Builder(context, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(!W1_2.A(BuildConfigType.RELEASE))
                .build()
                .startObservingTransactions()
        }
    }

    override fun setValue(value: Any, property: String) {}

    override fun logEvent(eventName: String) {
        // Passing an empty map keeps the trackedEvents filter in one place.
        logEvent(eventName, parameters = emptyMap())
    }

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        // Only events listed in the config are forwarded to AppsFlyer
        if (appsFlyerConfig.trackedEvents.contains(eventName)) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, parameters)
        }
    }

    override fun logEvent(parameterValue: Any, eventName: String, parameterName: String) {
        // For example, logEvent(5, "x", "count") becomes logEvent("x", mapOf("count" to 5)) and is
        // still filtered.
        logEvent(eventName, mapOf(parameterName to parameterValue))
    }
}
