package app.boost

import android.app.Activity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.purchase.boost.PurchaseBoostPackUiModel
import app.purchase.boost.PurchaseBoostUiState
import app.purchase.boost.PurchaseHeader
import app.purchase.nav.launchPurchase
import app.purchase.nav.subscriptionDetails
import app.purchase.nav.subscriptionProductIds
import app.purchase.upgrade.UpgradeScreen
import boost.PurchaseBoostIntent
import boostpacks.BoostPacks
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import components.PrimaryButton
import kotlinx.coroutines.flow.first
import tap.photo.boost.restoration.R
import theme.AppColors

/** The tree's encoding of a null route argument (ArgEncoder.encodeString). */
private const val ENCODED_NULL = "%02null%03"

/** The balance error's route (DestinationSpec 6): what the tool costs and where the user came from. */
fun boostBalanceErrorRoute(requestBoostCost: Int, sourceFeature: String?, sourceTheme: String?, sourceName: String?) =
    app.navigation.DestinationSpec.boostBalanceErrorRoute(requestBoostCost, sourceFeature, sourceTheme, sourceName)

/** The upgrade to max's route (DestinationSpec 5). */
fun upgradeTierRoute(isFromImage: Boolean) = app.navigation.DestinationSpec(5).upgradeTierRoute(isFromImage)

private fun NavBackStackEntry.stringArg(name: String): String? =
    arguments?.getString(name)?.takeUnless { it == ENCODED_NULL || it == "\u0002null\u0003" }

/** The balance error's entry (DestinationSpec 6): the cost beside the balance; buying boosts opens the packs in its place. */
@Composable
internal fun BoostBalanceErrorEntry(component: AppComponent, entry: NavBackStackEntry, navController: NavController) {
    val cost = entry.arguments?.getInt("REQUEST_BOOST_COST") ?: 0
    LaunchedEffect(Unit) { component.boostRepository.refreshBalance() }
    val balance by component.boostBalanceManager.balance.collectAsState()
    BoostBalanceErrorDialog(
        cost, balance,
        onBuyBoosts = {
            val route = entry.destination.route
            navController.navigate(
                app.navigation2.ScreenDestination.purchaseBoostRoute("boost_balance_error", entry.stringArg("SOURCE_FEATURE"), entry.stringArg("SOURCE_THEME"), entry.stringArg("SOURCE_NAME")),
            ) { if (route != null) popUpTo(route) { inclusive = true } }
        },
        onClose = { navController.popBackStack() },
    )
}

/** The boost packs' entry (ScreenDestination 1): the info opens the explainer; a delivered pack closes the packs. */
@Composable
internal fun PurchaseBoostEntry(component: AppComponent, navController: NavController) {
    PurchaseBoostDestination(
        component,
        onShowInfo = { navController.navigate(BOOST_INFO_ROUTE) },
        onPurchased = { navController.popBackStack() },
    )
}

/** The upgrade to max's entry (DestinationSpec 5). */
@Composable
internal fun UpgradeTierEntry(component: AppComponent, navController: NavController) {
    UpgradeTierDestination(component, onClose = { navController.popBackStack() })
}

/** "Not enough boosts": what the tool costs beside the balance, and the way to the boost packs. */
@Composable
private fun BoostBalanceErrorDialog(cost: Int, balance: Int, onBuyBoosts: () -> Unit, onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.boost_balance_error_title), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            stringResource(R.string.boost_balance_error_message, cost, balance),
            color = AppColors.SecondaryText, fontSize = 16.sp, textAlign = TextAlign.Center,
        )
        PrimaryButton(text = stringResource(R.string.boost_balance_error_buy), onClick = onBuyBoosts)
        PrimaryButton(text = stringResource(R.string.boost_balance_error_close), onClick = onClose)
    }
}

/**
 * The boost packs with the store's prices (a pack the store does not know shows no price). Buying
 * one goes through the store; without a ready store the app's error message shows and nothing is
 * bought. A pack the store delivers is credited by the purchase handler; the screen then closes.
 */
@Composable
private fun PurchaseBoostDestination(component: AppComponent, onShowInfo: () -> Unit, onPurchased: () -> Unit) {
    val billing = component.billingClientManager
    val products by produceState(emptyMap<String, ProductDetails>()) {
        billing.stateHolder.isBillingServiceAvailable.first { it }
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            BoostPacks.ALL.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            },
        ).build()
        value = billing.getClient().queryProductDetails(params).productDetailsList.orEmpty().associateBy { it.productId }
    }
    val balance by component.boostBalanceManager.balance.collectAsState()
    val isInProgress = component.loadingState.loadingFlow.collectAsState().value == true
    var balanceAtPurchase by rememberSaveable { mutableStateOf<Int?>(null) }
    LaunchedEffect(balance) {
        if (balanceAtPurchase != null && balance > balanceAtPurchase!!) onPurchased()
    }
    val images = listOf(R.drawable.boost_pack_1, R.drawable.boost_pack_2, R.drawable.boost_pack_3)
    val packs = BoostPacks.ALL.mapIndexed { index, pack ->
        PurchaseBoostPackUiModel(
            pack.productId, images.getOrElse(index) { R.drawable.boost_pack_5 }, pack.amount, pack.extraAmount,
            pack.isHighlighted, products[pack.productId]?.oneTimePurchaseOfferDetails?.formattedPrice ?: "-",
        )
    }
    val scope = rememberCoroutineScope()
    PurchaseHeader(PurchaseBoostUiState(packs, balance, isInProgress)) { intent ->
        when (intent) {
            PurchaseBoostIntent.ShowInfo -> onShowInfo()
            is PurchaseBoostIntent.Purchase ->
                if (component.launchPurchase(intent.context.findActivity(), products[intent.pack.productId], null, scope)) {
                    balanceAtPurchase = balance
                }
        }
    }
}

/**
 * The upgrade from pro to max: the max tier's weekly or yearly plan at the store's price, bought
 * through the store like the paywall's (no ready store: the error message, and the user stays as is).
 */
@Composable
private fun UpgradeTierDestination(component: AppComponent, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val billing = component.billingClientManager
    var isWeeklySelected by rememberSaveable { mutableStateOf(true) }
    val (weeklyId, yearlyId) = remember { subscriptionProductIds(isMaxTier = true) }
    val products by produceState(emptyMap<String, ProductDetails>()) {
        billing.stateHolder.isBillingServiceAvailable.first { it }
        value = billing.subscriptionDetails(listOf(weeklyId, yearlyId))
    }
    val selected = products[if (isWeeklySelected) weeklyId else yearlyId]
    val offer = selected?.subscriptionOfferDetails?.firstOrNull()
    // The terms and privacy links through the first commit's OpenLinkAction, over the paywall's view model.
    val purchaseViewModel: purchase.PurchaseViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = viewModelFactory { initializer { component.purchaseViewModel(createSavedStateHandle()) } },
    )
    UpgradeScreen(
        showBackButton = true,
        isWeeklySelected = isWeeklySelected,
        price = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice,
        onPeriodChange = { isWeeklySelected = it },
        onTermsClick = app.billing2.OpenLinkAction(context, purchaseViewModel, 0),
        onPrivacyPolicyClick = app.billing2.OpenLinkAction(context, purchaseViewModel, 1),
        onBackClick = onClose,
        onContinueClick = { component.launchPurchase(context.findActivity(), selected, offer?.offerToken, scope) },
    )
}

internal fun android.content.Context.findActivity(): Activity? {
    var context: android.content.Context? = this
    while (context is android.content.ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
