package paywall

import app.navigation3.NavigationChannel

/** Where the settings and share screens open the paywall: the app's navigator and the paywall's routes. */
class PaywallDirections(val navigator: NavigationChannel) {
    val purchaseRoutes: PaywallRoutes = PaywallRoutes()
}
