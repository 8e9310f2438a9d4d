package app.purchase.nav

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.wrapper.PurchaseDirections
import navigation.purchase.PurchaseSubscriptionNavGraph

/**
 * The paywall's entry, as the Dagger module builds it for PurchaseSubscriptionNavGraph (the paywall entry,
 * ScreenEntry kind 1): its destination, the purchase [directions] and the ad the paywall shows on leaving
 * ([adManager]). It draws the subscription paywall, whose close is the first commit's PurchaseCloseAction
 * over this entry.
 */
class PaywallEntry(
    private val destination: PurchaseSubscriptionNavGraph,
    @JvmField val directions: PurchaseDirections,
    @JvmField val adManager: ads.ComposableAdManager,
    private val component: AppComponent,
) : screens.NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { PurchaseSubscriptionDestination(component, this, entry, navController) }
    }
}
