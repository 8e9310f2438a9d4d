package nav

import navhost.RouteController
import paywall.PaywallRoutes
import screens.ScreenRoutes

/**
 * What a screen navigates with: the nav [controller], the paywall's destination and the screen
 * destination it opens (settings: the redeem code).
 */
class AppNavigator(
    val controller: RouteController,
    val paywallRoutes: PaywallRoutes,
    val screenRoutes: ScreenRoutes,
)
