package app.navigation

import android.net.Uri

/** The subscription paywall's route (PurchaseSubscriptionDestination), by the screen it is opened from. */
object PaywallRoutes {
    fun build(sourceLocation: String): String = "PurchaseSubscriptionDestination?source_location=" + Uri.encode(sourceLocation)

    /** [build] under the name EntryComposableProvider calls it. */
    fun route(fromScreen: String): String = build(fromScreen)
}
