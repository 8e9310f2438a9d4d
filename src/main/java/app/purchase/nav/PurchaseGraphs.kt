package app.purchase.nav

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.di.AppComponent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation.routes.NavRoute
import app.navigation2.ScreenDestination
import app.support.composeIn
import navigation.purchase.PurchaseSubscriptionNavGraph
import app.compose.core.ComposeRenderer
import app.compose.ext.AnimationViews
import app.compose.ext.ComposeExtensions
import app.paywall.screens.PaywallScreens
import purchase.PurchaseScreenVariant
import purchase.PurchaseViewModel
import billingclient.BillingClientManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import tap.photo.boost.restoration.R

/** The paywall graph StartupNavigation and the app's upsells open. */
const val PURCHASE_GRAPH = "PurchaseGraph"

/**
 * The weekly and yearly subscriptions of each tier (purchase/PurchaseViewModel's product ids: the
 * max tier's plans are the ones it offers to a user who already has pro).
 */
internal fun subscriptionProductIds(isMaxTier: Boolean): Pair<String, String> =
    if (isMaxTier) {
        "2025.04.02.all.week.price10us.3d.main" to "2025.04.02.all.year.price80.notrial.main"
    } else {
        "2025.01.15.all.week.price5us.3d.main" to "2025.01.13.all.year.price40.notrial.main"
    }

/**
 * The paywall's graph on the nav host, as the Dagger module's navGraphEntries holds it (PurchaseNavGraph
 * starting at the paywall, PurchaseSubscriptionNavGraph): the paywall, the boost packs sheet
 * (ScreenDestination 1), the boosts explainer (AppDestination 20) and the upgrade to max (DestinationSpec 5);
 * the paywall's view model for hiltViewModel().
 */
fun registerPurchaseGraph(component: AppComponent) {
    component.hiltViewModels[PurchaseViewModel::class.java] = { component.purchaseViewModel(it) }
    component.navGraphs[PurchaseNavGraph::class.java] = PurchaseNavGraph(PurchaseSubscriptionNavGraph())
    component.navGraphEntries[PurchaseNavGraph::class.java] = setOf(
        PaywallEntry(
            PurchaseSubscriptionNavGraph(), app.wrapper.PurchaseDirections(component.navigator),
            ads.ComposableAdManager(component.rewardedAdManager, null, adplacement.AdPlacement.LEAVE_PURCHASE_SCREEN, component.analytics),
            component,
        ),
        PurchaseEntry(ScreenDestination(1)) { _, navController -> app.boost.PurchaseBoostEntry(component, navController) },
        PurchaseEntry(AppDestination(20)) { _, navController -> app.boost.BoostInfoEntry(component, navController) },
        PurchaseEntry(DestinationSpec(5)) { _, navController -> app.boost.UpgradeTierEntry(component, navController) },
    )
}

/**
 * The limit error's graph on the nav host, as the Dagger module registers it (LimitErrorGraph): the first
 * commit's LimitErrorDialogGraph starting at the dialog destination of index 1 (LimitErrorDestination/{tool}/{type}),
 * with its one entry over the purchase directions.
 */
fun registerLimitErrorGraph(component: AppComponent) {
    val limitErrorDestination = app.navigation.destinations.DestinationDescriptor(1)
    component.navGraphs[app.navigation.graph2.LimitErrorDialogGraph::class.java] =
        app.navigation.graph2.LimitErrorDialogGraph(limitErrorDestination)
    component.navGraphEntries[app.navigation.graph2.LimitErrorDialogGraph::class.java] =
        setOf(LimitErrorEntry(limitErrorDestination, app.wrapper.PurchaseDirections(component.navigator)))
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

/**
 * The subscription paywall as the paywall entry (ScreenEntry kind 1) draws it, until the nav host
 * holds that entry: the first commit's PurchaseViewModel (prices of its products from the store,
 * the trial, the savings percent, the purchase flow), the design its remote value picks
 * (PaywallScreens.PaywallVariantA, ComposeExtensions.PaywallVariantB, AnimationViews.PaywallVariantC
 * with the plan sheet), the trial plan selected at first; a full-screen progress while a purchase runs.
 */
@Composable
internal fun PurchaseSubscriptionDestination(component: AppComponent, paywall: PaywallEntry, entry: NavBackStackEntry, navController: NavController) {
    val activity = LocalContext.current as? Activity
    val viewModel: PurchaseViewModel = viewModel(
        factory = viewModelFactory { initializer { component.purchaseViewModel(createSavedStateHandle()) } },
    )
    val analytics: app.wrapper.DialogHost = viewModel(factory = viewModelFactory { initializer { component.analyticsViewModel() } })
    val mainProduct by viewModel.mainProduct.collectAsState()
    val trialProductState = viewModel.trialProduct.collectAsState()
    val trialProduct by trialProductState
    val processing by viewModel.isProcessing.collectAsState()
    val trialSelectedState = rememberSaveable { mutableStateOf(true) }
    var trialSelected by trialSelectedState
    // The close: the first commit's PurchaseCloseAction (session-recording ask, the ad on leaving, the decline
    // screen once after a purchase try when a trial is offered, else where the paywall's arguments lead).
    val trialOffered = remember { derivedStateOf { trialProductState.value?.period != null } }
    val declineShown = rememberSaveable { mutableStateOf(false) }
    paywall.adManager.Bind(navController as androidx.navigation.NavHostController)
    val onClose: () -> Unit = remember(viewModel, analytics) {
        app.billing2.PurchaseCloseAction(
            component.premiumStatus.isPremium(), viewModel, paywall.adManager, paywall,
            app.state.NavBackStackEntryHolder(entry), navController, analytics, trialOffered, declineShown,
        )
    }
    val variant = remember { viewModel.paywallVariant.resolveEnum() as PurchaseScreenVariant }
    var expanded by remember { mutableStateOf(variant == PurchaseScreenVariant.Variant2) }
    var sheetShown by remember { mutableStateOf(false) }
    val trialAvailable = trialProduct?.period != null
    val selectTrial: (Boolean) -> Unit = { trialSelected = it }
    // The paywall's screen event, once each time it enters composition.
    androidx.compose.runtime.LaunchedEffect(Unit) { app.billing2.trackPurchaseScreen(app.state.NavBackStackEntryHolder(entry), viewModel, analytics) }
    // A purchase try marks the paywall ready for its decline screen (MarkedAction).
    val markedPurchase = app.billing2.MarkedAction(viewModel, {
        if (activity != null) viewModel.purchaseFlow(if (trialSelected) viewModel.trialProductId else viewModel.mainProductId, activity)
    }, 0)
    val startPurchase = { markedPurchase.invoke(); Unit }
    val composer = currentComposer
    val limitProduct by viewModel.dailyLimitProduct.collectAsState()
    // The daily-limit paywall comes first, then the design the remote value picks; none while the decline
    // screen shows.
    if (declineShown.value) Unit else if (viewModel.savedStateHandle.isDailyLimitScreen == true) ComposeRenderer.DailyLimitContent(
        limitProduct, onClose, { if (activity != null) viewModel.purchaseFlow(viewModel.dailyLimitProductId, activity) }, composer, 0,
    ) else when (variant.ordinal) {
        0 -> PaywallScreens.PaywallVariantA(
            true, viewModel.showcaseItems, mainProduct, trialProduct, trialAvailable, viewModel.discountPercent(),
            trialSelected, trialAvailable && trialSelected, viewModel.closeButtonVisible.value,
            stringResource(R.string.purchase_pro_tier_subtitle), selectTrial, selectTrial, onClose, startPurchase, composer, 0,
        )
        1 -> ComposeExtensions.PaywallVariantB(
            expanded, trialSelected, trialProduct?.formatPrice(null) ?: "", mainProduct?.formatPrice(null) ?: "",
            mainProduct?.formatPrice(52.0) ?: "", trialProduct?.period?.count, { value: Boolean -> expanded = value },
            selectTrial, onClose, startPurchase, composer, 0,
        )
        else -> {
            AnimationViews.PaywallVariantC(
                trialAvailable, expanded, trialSelected, trialAvailable && trialSelected,
                (if (trialSelected) trialProduct else mainProduct)?.formatPrice(null), trialProduct?.period?.count,
                { value: Boolean -> expanded = value }, { sheetShown = true }, selectTrial, onClose, startPurchase, composer, 0,
            )
            if (sheetShown) PaywallScreens.PlanSelectionSheet(
                trialSelected, trialProduct?.formatPrice(null), mainProduct?.formatPrice(null), mainProduct?.formatPrice(52.0),
                viewModel.discountPercent(), selectTrial, { sheetShown = false }, composer, 0,
            )
        }
    }
    androidx.compose.animation.AnimatedVisibility(
        declineShown.value,
        enter = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(250)),
        exit = androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(250)),
    ) {
        app.compose.content.PaywallLoadingContent(trialSelectedState, startPurchase, onClose, trialProductState, 2)(this, currentComposer, 0)
    }
    if (processing) {
        Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    BackHandler(onBack = onClose)
}

/** The subscriptions' details from the store; an id the store does not know is left out. */
internal suspend fun BillingClientManager.subscriptionDetails(productIds: List<String>): Map<String, ProductDetails> {
    val params = QueryProductDetailsParams.newBuilder().setProductList(
        productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        },
    ).build()
    return getClient().queryProductDetails(params).productDetailsList.orEmpty().associateBy { it.productId }
}

private fun ProductDetails.basePhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

private fun ProductDetails.trialDays(): Int? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        ?.let { Regex("P(\\d+)D").matchEntire(it)?.groupValues?.get(1)?.toInt() }

private fun formatWeekly(yearly: ProductDetails.PricingPhase): String =
    java.text.NumberFormat.getCurrencyInstance().apply {
        currency = java.util.Currency.getInstance(yearly.priceCurrencyCode)
    }.format(yearly.priceAmountMicros / 1_000_000.0 / 52)
