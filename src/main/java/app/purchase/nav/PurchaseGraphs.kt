package app.purchase.nav

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.di.AppComponent
import app.ui.purchase.PurchaseScreen
import billingclient.BillingClientManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import paywall.PaywallLevel
import tap.photo.boost.restoration.R

/** The paywall graph StartupNavigation and the app's upsells open. */
const val PURCHASE_GRAPH = "PurchaseGraph"

/** navigation/purchase/PurchaseSubscriptionNavGraph's route pattern: its five optional arguments. */
const val PURCHASE_SUBSCRIPTION_ROUTE = "PurchaseSubscriptionDestination?onOpenDirections={onOpenDirections}" +
    "&source_location={source_location}&triggerSource={triggerSource}" +
    "&isDailyLimitScreen={isDailyLimitScreen}&backRoute={backRoute}"

/** Where a closed paywall goes when it was not opened over another screen. */
private const val HOME_GRAPH = "HomeGraph"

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

fun NavGraphBuilder.purchaseGraph(navController: NavController, component: AppComponent) {
    navigation(route = PURCHASE_GRAPH, startDestination = PURCHASE_SUBSCRIPTION_ROUTE) {
        composable(
            PURCHASE_SUBSCRIPTION_ROUTE,
            arguments = listOf(
                navArgument("onOpenDirections") { type = NavType.IntType; defaultValue = 2 },
                navArgument("source_location") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("triggerSource") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("isDailyLimitScreen") { type = NavType.BoolType; defaultValue = false },
                navArgument("backRoute") { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
        ) { entry ->
            PurchaseSubscriptionDestination(
                component,
                onClose = {
                    val backRoute = entry.arguments?.getString("backRoute")
                    if (backRoute != null || !navController.popBackStack()) {
                        navController.navigate(backRoute ?: HOME_GRAPH) {
                            popUpTo(PURCHASE_GRAPH) { inclusive = true }
                        }
                    }
                },
            )
        }
    }
}

/**
 * The subscription paywall: the tier a pro user is offered is max; prices come from the store once
 * the billing client is ready. Without a ready store (or an offer for the plan) continuing shows
 * the app's error message and the user stays unpaid; a launched flow ends in the purchase listener.
 */
@Composable
private fun PurchaseSubscriptionDestination(component: AppComponent, onClose: () -> Unit) {
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()
    val billing = component.billingClientManager
    var isMaxTier by rememberSaveable { mutableStateOf(component.premiumStatus.getPremiumState() == PaywallLevel.LITE) }
    var isWeeklySelected by rememberSaveable { mutableStateOf(true) }
    val (weeklyId, yearlyId) = subscriptionProductIds(isMaxTier)
    val products by produceState(emptyMap<String, ProductDetails>(), weeklyId, yearlyId) {
        billing.stateHolder.isBillingServiceAvailable.first { it }
        value = billing.subscriptionDetails(listOf(weeklyId, yearlyId))
    }
    val weekly = products[weeklyId]?.basePhase()
    val yearly = products[yearlyId]?.basePhase()
    val trialDays = products[weeklyId]?.trialDays()
    PurchaseScreen(
        isMaxTier = isMaxTier,
        isWeeklySelected = isWeeklySelected,
        weeklyPeriodPriceText = weekly?.formattedPrice ?: "-",
        yearlyPeriodPriceText = yearly?.formattedPrice ?: "-",
        yearlyPeriodWeeklyPriceText = yearly?.let { formatWeekly(it) } ?: "-",
        freeTrialDays = trialDays,
        onTierChange = { isMaxTier = it },
        onPeriodChange = { isWeeklySelected = it },
        onBackClick = onClose,
        onContinueClick = {
            val details = products[if (isWeeklySelected) weeklyId else yearlyId]
            component.launchPurchase(activity, details, details?.subscriptionOfferDetails?.firstOrNull()?.offerToken, scope)
        },
    )
}

/**
 * Opens the store's purchase flow for a product (a subscription with its offer, or a one-time
 * product without one). Without a ready store, or a product the store knows, the app's error
 * message shows and nothing is bought (false); a launched flow ends in the purchase listener.
 */
internal fun AppComponent.launchPurchase(activity: Activity?, details: ProductDetails?, offerToken: String?, scope: CoroutineScope): Boolean {
    val isSubscription = details?.productType == BillingClient.ProductType.SUBS
    if (billingClientManager.isUnavailable() || activity == null || details == null || (isSubscription && offerToken == null)) {
        toaster.show(R.string.error_occurred_try_again)
        return false
    }
    scope.launch {
        loadingState.setLoading(true)
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (offerToken != null) product.setOfferToken(offerToken)
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        billingClientManager.getClient().launchBillingFlow(activity, params)
    }
    return true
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
