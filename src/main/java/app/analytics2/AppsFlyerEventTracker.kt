/*
 * Forwards analytics events to the AppsFlyer SDK, but only events whose names are in the set held
 * in appsFlyerConfig.first. The constructor starts SDK setup on ioDispatcher inside
 * applicationScope and returns before that setup finishes. Setup initialises and starts the SDK
 * with the key in appsFlyerConfig.second, then sets the customer user id, then starts observing
 * Google Play transactions. Every logging path goes through onEventWithParams, and onEvent and
 * onError do nothing.
 */
package app.analytics2

import android.content.Context
import analytics2.EventReporter
import app.config.BuildConfigType
import app.ui.util.UiHelpers
import app.user.UserIdProvider
import app.util5.ObjectHolder
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.collections.emptyMap
import kotlin.collections.mapOf

class AppsFlyerEventTracker(
    private val context: Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    private val appsFlyerConfig: ObjectHolder,
    userIdProvider: UserIdProvider
) : EventReporter {

    init {
        // The sandbox flag below depends only on what UiHelpers.isRelease returns for this fixed
        // value.
        val buildConfigType = BuildConfigType.RELEASE

        applicationScope.launch(ioDispatcher) {
            val appsFlyer = AppsFlyerLib.getInstance()
            // init must run before start, and the config's second element must be a String or the
            // cast throws.
            appsFlyer.init(appsFlyerConfig.second as String, null, context)
            appsFlyer.start(context)

            // If getUserId does not return a String, the cast throws and the purchase client below
            // is never built.
            val appsFlyerUserId = userIdProvider.getUserId() as String

            AppsFlyerLib.getInstance().setCustomerUserId(appsFlyerUserId)

            val appsFlyerClient = PurchaseClient.Builder(context, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(!UiHelpers.isRelease(buildConfigType))
                .build()

            // Transactions are observed only after the client is built with subscription and
            // in-app logging enabled.
            appsFlyerClient.startObservingTransactions()
        }
    }

    override fun onMessage(eventName: String) {
        // A bare event is sent as an event with an empty parameter map, so it passes the same name
        // filter.
        onEventWithParams(eventName, emptyMap())
    }

    override fun onEvent(value: Any, property: String) {
        // No-op
    }

    override fun onEventWithValue(eventName: String, parameterName: String, parameterValue: Any) {
        // A single name and value pair becomes a one-entry map.
        onEventWithParams(eventName, mapOf(parameterName to parameterValue))
    }

    override fun onError(value: Any, property: String) {
        // No-op
    }

    override fun onEventWithParams(eventName: String, parameters: Map<String, Any?>) {
        // Only events listed in the AppsFlyer configuration are forwarded.
        val ownsEvent = (appsFlyerConfig.first as Set<String>).any { it == eventName }
        // Events whose names are not in the set are dropped silently.
        if (!ownsEvent) return

        AppsFlyerLib.getInstance().logEvent(context, eventName, parameters)
    }
}
