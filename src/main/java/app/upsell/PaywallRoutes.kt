package app.upsell

import navigation.purchase.PurchaseSubscriptionNavGraph

/** The subscription paywall's route. */
object PaywallRoutes {
    /** The paywall opened from [source] (what triggered it, the daily-limit variant, where Close goes). */
    fun create(source: String, triggerSource: String?, isDailyLimitScreen: Boolean?, backRoute: String?): String =
        PurchaseSubscriptionNavGraph().buildRoute(source, triggerSource, isDailyLimitScreen ?: false, backRoute)
}
