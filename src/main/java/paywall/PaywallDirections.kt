package paywall

import app.navigation4.NavDestinationSender

/** Where the settings and share screens open the paywall: the app's navigator and the paywall's routes. */
class PaywallDirections(val navigator: NavDestinationSender) {
    val purchaseRoutes: PaywallRoutes = PaywallRoutes()
}
