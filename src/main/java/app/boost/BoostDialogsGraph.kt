package app.boost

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
import androidx.compose.runtime.remember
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
import app.restoration.findActivity
import app.purchase.boost.PurchaseHeader
import components.PrimaryButton
import tap.photo.boost.restoration.R
import theme.AppColors

/** The balance error's entry (DestinationSpec 6): the cost beside the balance; buying boosts opens the packs in its place. */
@Composable
internal fun BoostBalanceErrorEntry(component: AppComponent, entry: NavBackStackEntry, navController: NavController) {
    val cost = entry.arguments?.getInt("REQUEST_BOOST_COST") ?: 0
    LaunchedEffect(Unit) {
        // The balance error's event with the feature, theme and name it was opened for: the first commit's ActionRunner kind 17.
        app.beforeafter.ActionRunner(17, BalanceErrorScreen(component.startupHandler), entry.savedStateHandle).invoke()
        component.boostRepository.refreshBalance()
    }
    val balance by component.boostBalanceManager.balance.collectAsState()
    fun source(key: String) = app.work.ArgumentsHelper.readString(entry.savedStateHandle, key)
    BoostBalanceErrorDialog(
        cost, balance,
        onBuyBoosts = {
            val route = entry.destination.route
            navController.navigate(
                app.navigation2.ScreenDestination.purchaseBoostRoute("boost_balance_error", source("SOURCE_FEATURE"), source("SOURCE_THEME"), source("SOURCE_NAME")),
            ) { if (route != null) popUpTo(route) { inclusive = true } }
        },
        onClose = { navController.popBackStack() },
    )
}

/** The balance error as ActionRunner's kind 17 reads it: its analytics in the start's bag (camera.zoom.PurchaseNavigator). */
private class BalanceErrorScreen(override val toaster: Any) : app.screen.ScreenDestination

/**
 * The boost packs' entry (ScreenDestination 1), its events handled by the first commit's packs handler
 * (DispatchingFunction kind 0): the info opens the explainer through the app's navigator; a delivered pack leaves the
 * screen below the confetti flag that home reads, and closes the packs.
 */
@Composable
internal fun PurchaseBoostEntry(component: AppComponent, navController: NavController) {
    val handler = remember(navController) {
        app.dispatch5.DispatchingFunction(
            app.camera.DestinationContent(
                directions.ScreenDirections(component.navigator, app.navigation.destination.DestinationConfig.HomeScreenDestination),
            ),
            navController.previousBackStackEntry?.savedStateHandle ?: androidx.lifecycle.SavedStateHandle(),
            navController as androidx.navigation.NavHostController,
            0,
        )
    }
    PurchaseBoostDestination(
        component,
        onShowInfo = { handler(purchaseboost.BoostInfoClicked) },
        onPurchased = { handler(purchaseboost.BoostPurchased) },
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
 * The boost packs through the first commit's boost view model (app.purchase3.PurchaseViewModel):
 * the packs at the store's prices once the store is ready, the purchase progress, and a tapped pack
 * bought through the store (not ready, or a pack it does not know: nothing is bought). The balance
 * is read again for each pack the store delivers; the screen closes once it has grown.
 */
@Composable
private fun PurchaseBoostDestination(component: AppComponent, onShowInfo: () -> Unit, onPurchased: () -> Unit) {
    val viewModel: app.purchase3.PurchaseViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = viewModelFactory { initializer { component.purchaseBoostViewModel(createSavedStateHandle()) } },
    )
    val uiState by viewModel.uiState.collectAsState()
    val balance by component.boostBalanceManager.balance.collectAsState()
    var balanceAtPurchase by rememberSaveable { mutableStateOf<Int?>(null) }
    LaunchedEffect(balance) {
        if (balanceAtPurchase != null && balance > balanceAtPurchase!!) onPurchased()
    }
    LaunchedEffect(viewModel) { viewModel.refreshFlow.collect { component.boostRepository.refreshBalance() } }
    PurchaseHeader(uiState.copy(balance = balance), { onShowInfo() }) { event ->
        // A tapped pack (the first commit's grid hands its OnBoostPackClick) goes to the view model's purchase.
        balanceAtPurchase = balance
        viewModel.onPurchaseCallback(event)
    }
}

/**
 * The upgrade from pro to max: the max tier's weekly or yearly plan at the store's price, through the
 * paywall's first-commit view model: its app.billing2.BillingPlanSetup gives a free user the max plans
 * (a pro user has them from the start) and loads their prices; its purchase flow buys the chosen one
 * (the purchase's analytics data, the store's flow replacing the running subscription; no ready store
 * or offer: nothing is bought).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun UpgradeTierDestination(component: AppComponent, onClose: () -> Unit) {
    val context = LocalContext.current
    var isWeeklySelected by rememberSaveable { mutableStateOf(true) }
    val purchaseViewModel: purchase.PurchaseViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = viewModelFactory { initializer { component.purchaseViewModel(createSavedStateHandle()) } },
    )
    val maxPlans = remember { mutableStateOf(true) }
    LaunchedEffect(purchaseViewModel, app.billing2.BillingPlanSetup(purchaseViewModel, maxPlans, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val weekly by purchaseViewModel.trialProduct.collectAsState()
    val yearly by purchaseViewModel.mainProduct.collectAsState()
    val productId = if (isWeeklySelected) purchaseViewModel.trialProductId else purchaseViewModel.mainProductId
    val price = (if (isWeeklySelected) weekly else yearly)?.takeIf { it.productId == productId }?.formatPrice(null)
    // The first commit's screen (lowered: its composer and changed flags last); the terms and privacy links
    // through the first commit's OpenLinkAction.
    com.bumptech.glide.ComposeScreenHelpers.UpgradeScreen(
        true,
        isWeeklySelected,
        price,
        { weekly: Boolean -> isWeeklySelected = weekly },
        app.billing2.OpenLinkAction(context, purchaseViewModel, 0),
        app.billing2.OpenLinkAction(context, purchaseViewModel, 1),
        onClose,
        { context.findActivity()?.let { purchaseViewModel.purchaseFlow(productId, it) } },
        androidx.compose.runtime.currentComposer,
        0,
    )
}
