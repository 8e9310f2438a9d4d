package paywall

/** The subscription paywall's destination: it builds the paywall's route. */
typealias PaywallRoutes = navigation.purchase.PurchaseSubscriptionNavGraph

/**
 * The paywall's route opened from [sourceLocation] (PurchaseSubscriptionNavGraph.buildRoute with
 * its defaults): mask bits 2, 4 and 8 stand for the default trigger source, daily-limit flag and
 * back route.
 */
fun buildPaywallRoute(
    routes: PaywallRoutes,
    sourceLocation: String,
    triggerSource: String?,
    isDailyLimitScreen: Boolean,
    backRoute: String?,
    mask: Int,
): String = routes.buildRoute(
    sourceLocation,
    if (mask and 2 != 0) null else triggerSource,
    if (mask and 4 != 0) false else isDailyLimitScreen,
    if (mask and 8 != 0) null else backRoute,
)
