package app.purchase.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.lambda.ScreenEntry
import app.destinations.AppDestination
import app.di.AppComponent
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.navigation2.ScreenDestination
import app.support.composeIn
import navigation.purchase.PurchaseSubscriptionNavGraph
import purchase.PurchaseViewModel

/**
 * The paywall's graph on the nav host, as the Dagger module's navGraphEntries holds it (PurchaseNavGraph
 * starting at the paywall, PurchaseSubscriptionNavGraph): the paywall, the boost packs sheet
 * (ScreenDestination 1), the boosts explainer (AppDestination 20: ScreenDestinationRenderer variant 8), the boosts intro / recharge
 * dialog (DestinationSpec 15: variant 7) and the upgrade to max (DestinationSpec 5);
 * the paywall is the first commit's ScreenEntry kind 1, with the ad it shows on leaving; its view model for hiltViewModel().
 */
fun registerPurchaseGraph(component: AppComponent) {
    component.hiltViewModels[PurchaseViewModel::class.java] = { component.purchaseViewModel(it) }
    component.hiltViewModels[app.boost.BoostViewModel::class.java] = {
        app.boost.BoostViewModel(component.appContext, component.mainRepository, component.boostRepository, component.premiumStatus, component.toaster)
    }
    component.hiltViewModels[boosts.BoostsViewModel::class.java] = { boosts.BoostsViewModel(component.boostBalanceManager, component.boostRepository) }
    component.navGraphs[PurchaseNavGraph::class.java] = PurchaseNavGraph(PurchaseSubscriptionNavGraph())
    component.navGraphEntries[PurchaseNavGraph::class.java] = setOf(
        ScreenEntry(
            PurchaseSubscriptionNavGraph(), app.wrapper.PurchaseDirections(component.navigator),
            dagger.Lazy {
                ads2.AdManager(component.interstitialAdManager, component.rewardedAdManager, component.analytics, ads2.AdType.REWARDED, adplacement.AdPlacement.LEAVE_PURCHASE_SCREEN)
            },
        ),
        PurchaseEntry(ScreenDestination(1)) { _, navController -> app.boost.PurchaseBoostEntry(component, navController) },
        // The boosts explainer: the first commit's merged renderer (variant 8), its get-boosts ad a rewarded one.
        app.enhance.ui.ScreenDestinationRenderer(
            AppDestination(20),
            javax.inject.Provider { ads2.AdManager(component.interstitialAdManager, component.rewardedAdManager, component.analytics, ads2.AdType.REWARDED, adplacement.AdPlacement.RECHARGE_BOOSTS) },
            component.toaster,
        ),
        // The boosts intro / recharge dialog (DestinationSpec 15, "RechargeDialogDestination"): the renderer's variant 7,
        // its watch-ad a rewarded one.
        app.enhance.ui.ScreenDestinationRenderer(
            DestinationSpec(15),
            javax.inject.Provider { ads2.AdManager(component.interstitialAdManager, component.rewardedAdManager, component.analytics, ads2.AdType.REWARDED, adplacement.AdPlacement.RECHARGE_BOOSTS) },
            component.toaster,
        ),
        PurchaseEntry(DestinationSpec(5)) { _, navController -> app.boost.UpgradeTierEntry(component, navController) },
    )
}

/**
 * The limit error's graph on the nav host, as the Dagger module registers it (LimitErrorGraph): the first
 * commit's LimitErrorDialogGraph starting at the dialog destination of index 1 (LimitErrorDestination/{tool}/{type}),
 * with its one entry over the purchase directions: the first commit's ScreenNavEntry kind 8.
 */
fun registerLimitErrorGraph(component: AppComponent) {
    val limitErrorDestination = app.navigation.destinations.DestinationDescriptor(1)
    component.navGraphs[app.navigation.graph2.LimitErrorDialogGraph::class.java] =
        app.navigation.graph2.LimitErrorDialogGraph(limitErrorDestination)
    component.navGraphEntries[app.navigation.graph2.LimitErrorDialogGraph::class.java] =
        setOf(app.navigation.screens.ScreenNavEntry(limitErrorDestination, app.wrapper.PurchaseDirections(component.navigator)))
}

/**
 * The balance error's graph on the nav host: the first commit's BoostBalanceErrorDialogGraph starting at the
 * balance error (DestinationSpec 6), with its one entry.
 */
fun registerBoostBalanceErrorGraph(component: AppComponent) {
    component.navGraphs[app.boost.dialog.BoostBalanceErrorDialogGraph::class.java] =
        app.boost.dialog.BoostBalanceErrorDialogGraph(DestinationSpec(6))
    component.navGraphEntries[app.boost.dialog.BoostBalanceErrorDialogGraph::class.java] = setOf(
        PurchaseEntry(DestinationSpec(6)) { entry, navController -> app.boost.BoostBalanceErrorEntry(component, entry, navController) },
    )
}

/** An entry of the paywall's graph: its destination and the screen it draws there. */
private class PurchaseEntry(
    private val destination: NavRoute,
    private val content: @Composable (NavBackStackEntry, NavController) -> Unit,
) : screens.NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { content(entry, navController) }
    }
}
