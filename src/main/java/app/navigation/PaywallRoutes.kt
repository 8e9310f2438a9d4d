package app.navigation

/** The subscription paywall's route (PurchaseSubscriptionDestination), by the screen it is opened from. */
object PaywallRoutes {
    fun build(sourceLocation: String): String = navigation.purchase.PurchaseSubscriptionNavGraph().buildRoute(sourceLocation)

    /** [build] under the name EntryComposableProvider calls it. */
    fun route(fromScreen: String): String = build(fromScreen)
}
