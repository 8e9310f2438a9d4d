package app.paywall

import app.navigation4.ArgumentValue
import app.support.util.AppUtils
import navargs.AnalyticsParams

/**
 * The subscription paywall's route with the screen it opens from chosen by the caller ([onOpenDirections]; the route
 * that PurchaseSubscriptionNavGraph builds fixes it at 3). SwitchedFunction's kind 13 (the looks' paywall) builds it.
 */
class PaywallRoute {
    fun buildRoute(
        onOpenDirections: Int,
        sourceLocation: String,
        triggerSource: String?,
        isDailyLimitScreen: Boolean = false,
        backRoute: String? = null,
    ): String = AppUtils.buildQueryRoute(
        "PurchaseSubscriptionDestination",
        ArgumentValue("onOpenDirections", onOpenDirections.toString()),
        ArgumentValue("source_location", AnalyticsParams.encodeString(this, sourceLocation)),
        ArgumentValue("triggerSource", AnalyticsParams.encodeString(this, triggerSource)),
        ArgumentValue("isDailyLimitScreen", AnalyticsParams.encodeBoolean(this, isDailyLimitScreen)),
        ArgumentValue("backRoute", AnalyticsParams.encodeString(this, backRoute)),
    )

    companion object {
        /** [buildRoute] in its defaults form: a set bit of [mask] (8, 16) leaves that parameter at its default. */
        @JvmStatic
        fun buildRoute(
            route: PaywallRoute,
            onOpenDirections: Int,
            sourceLocation: String,
            triggerSource: String?,
            isDailyLimitScreen: Boolean,
            backRoute: String?,
            mask: Int,
        ): String = route.buildRoute(
            onOpenDirections,
            sourceLocation,
            triggerSource,
            if (mask and 8 != 0) false else isDailyLimitScreen,
            if (mask and 16 != 0) null else backRoute,
        )
    }
}
