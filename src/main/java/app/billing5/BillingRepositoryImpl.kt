/*
 * Turns store product data into price and trial info for the UI and opens Play Billing purchase
 * flows for subscriptions and one-time products. All other BillingRepository calls are delegated
 * to productsHolder. Each public method first checks the ready flag in billingClientStateHolder,
 * then looks up product details. Subscriptions are looked up through productsHolder.fetchProduct,
 * and one-time products are queried straight from the BillingClient with the INAPP type. Failures
 * are reported through the caller's callbacks and a null or early return, never through
 * exceptions, except for an unexpected trial period unit.
 */
package app.billing5

import android.app.Activity
import app.billing3.BillingManager
import app.billing6.IapTime
import app.billing6.PeriodUnit
import app.billing6.ProductModel
import app.billing6.ProductUiInfoModel
import app.billing.BillingClientStateHolder
import app.billing.BillingRepository
import purchase3.PurchaseProcessor
import app.logging.LogPriority
import app.util2.checkErrorCode
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.queryProductDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BillingRepositoryImpl(
    private val billingClientManager: BillingManager,
    private val productsHolder: BillingRepository,
    private val billingPurchaseProcessor: PurchaseProcessor,
    private val billingClientStateHolder: BillingClientStateHolder
) : BillingRepository by productsHolder {

    suspend fun getProductDetails(
        productId: String, onNotReady: () -> Unit, onNotFound: (() -> Unit)?
    ) : ProductModel? {
        // A false ready flag stops the lookup before the store is touched, so onNotReady runs and
        // onNotFound does not.
        if (!billingClientStateHolder.state.value) {
            onNotReady()
            return null
        }

        // onNotFound is optional, so a null callback still ends the call with a null result.
        val product = productsHolder.fetchProduct(productId) ?: run {
            onNotFound?.invoke()
            return null
        }

        return product
    }

    suspend fun getSubscriptionInfo(
        productId: String,
        basePlanId: String?,
        onNotReady: () -> Unit,
        onNotFound: (() -> Unit)?
    ): ProductUiInfoModel?
    {
        // Readiness and not-found cases were already reported inside getProductDetails, so a null
        // here just ends the call.
        val product = getProductDetails(productId, onNotReady, onNotFound) ?: return null

        // Looks up the offer for the given base plan, with or without a free phase.
        val subOffer = product.findOfferDetails(product.productId, basePlanId, withFree = false)
        // The first pricing phase is taken as the trial and the last as the recurring price. With
        // a single phase both are the same phase, so a free single phase gives a trial and a price
        // of 0.0.
        val trialPhase = subOffer?.pricing?.firstOrNull()
        val subscriptionPricePhase = subOffer?.pricing?.lastOrNull()

        // A trial is recorded only when the first phase costs exactly 0 micros. A discounted intro
        // price gives no trial.
        val trial = if (trialPhase?.priceAmountMicros == 0L) {
            val periodIso = trialPhase.billingPeriod

            // The period is expected as "P" plus one number plus one unit letter. For example,
            // "P7D" gives count 7 and unit DAY. Any other shape makes toInt throw.
            val count = periodIso.substring(1, periodIso.length - 1).toInt() // Remove start "P" and last unit letter, number stands in the middle
            val unit = when(periodIso.last()) {
                'Y' -> PeriodUnit.YEAR
                'M' -> PeriodUnit.MONTH
                'W' -> PeriodUnit.WEEK
                'D' -> PeriodUnit.DAY
                else -> throw IllegalStateException("Unexpected period: [$periodIso]")
            }

            IapTime(count, unit)
        } else {
            null
        }

        // The store gives prices in micros, so 4_990_000 becomes 4.99. A missing phase gives 0.0
        // and an empty currency.
        val price = subscriptionPricePhase?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
        val currency = subscriptionPricePhase?.priceCurrencyCode ?: ""

        return ProductUiInfoModel(
            productId = product.productId,
            planId = basePlanId,
            price = price,
            currency = currency,
            freeTrialTime = trial
        )
    }

    suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        oldPurchaseToken: String?,
        onNotReady: () -> Unit,
        onNoOffer: (() -> Unit)?,
        onLaunchFailed: (() -> Unit)?
    ) {
        // onNoOffer doubles as the not-found callback, so the caller gets the same signal for an
        // unknown product and for a product with no offer.
        val product = getProductDetails(productId, onNotReady, onNoOffer) ?: return

        // An offer with a free phase is preferred, and any offer for the product is the fallback.
        val offer = product.findOfferDetails(product.productId, null, withFree = true)
            ?: product.findOfferDetails(product.productId, null, withFree = false)
        val offerToken = offer?.offerToken

        // A missing offer token is reported to Crashlytics with the tags of each offer, and
        // "empty" is written for offers with no tags.
        if (offerToken == null) {
            val offersInfo = product.subscriptionOfferDetails?.joinToString { od -> if (od.offerTags.isEmpty()) "empty" else od.offerTags.joinToString() }
            val message = "Subscription offer not available for ${product.productId}/${null} in $offersInfo"
            val priority = LogPriority.P1
            FirebaseCrashlytics.getInstance().recordException(Exception("$priority: $message"))
        }

        if (offerToken == null) {
            onNoOffer?.invoke()
            return
        }

        // Set the parameters for the offer that will be presented in the billing flow.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.productDetails)
            .setOfferToken(offerToken)
            .build()

        val productDetailsParamsList = listOf(productDetailsParams)

        // Update params are only built when an existing subscription is being replaced.
        val updateParams = if (oldPurchaseToken != null) {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                .build()
        } else {
            null
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .apply { productDetailsParamsList.let(this::setProductDetailsParamsList) }
            .apply { updateParams?.let(this::setSubscriptionUpdateParams) }
            .build()

        val responseCode =
            billingClientManager.getBillingClient().launchBillingFlow(activity, billingFlowParams)

        // Only an OK result counts as launched. Any other code calls onLaunchFailed and skips the
        // purchase refresh.
        if (responseCode.checkErrorCode("launchBillingFlow") != BillingResponseCode.OK) {
            onLaunchFailed?.invoke()
            return
        }

        // Subscription purchases are re-queried right after the flow opens, not after the user
        // completes it.
        billingPurchaseProcessor.queryPurchasesByType(ProductType.SUBS)
    }

    /**
     * A one-time product's price (the boost packs' loader asks for each pack): null, after
     * [onNotReady], while the store is not ready; null, after [onNotFound], for a product the
     * store does not know.
     */
    suspend fun loadProductDetails(
        productId: String, basePlanId: String?, onNotReady: () -> Unit, onNotFound: (() -> Unit)?
    ): ProductUiInfoModel? {
        val details = inAppProductDetails(productId, onNotReady, onNotFound) ?: return null
        // A product with no one-time offer returns null without calling onNotFound.
        val offer = details.oneTimePurchaseOfferDetails ?: return null
        return ProductUiInfoModel(productId, basePlanId, offer.priceAmountMicros / 1_000_000.0, offer.priceCurrencyCode, null)
    }

    /** Opens the store's purchase flow for a one-time product (a boost pack); it ends in the purchase listener. */
    suspend fun launchInAppPurchaseFlow(activity: Activity, productId: String, onNotReady: () -> Unit, onNotFound: (() -> Unit)?) {
        val details = inAppProductDetails(productId, onNotReady, onNotFound) ?: return
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        // The launch result is only passed to checkErrorCode. No callback runs if the flow fails
        // to open.
        billingClientManager.getBillingClient()
            .launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
            .checkErrorCode("launchBillingFlow")
    }

    private suspend fun inAppProductDetails(productId: String, onNotReady: () -> Unit, onNotFound: (() -> Unit)?): com.android.billingclient.api.ProductDetails? {
        if (!billingClientStateHolder.state.value) {
            onNotReady()
            return null
        }
        val params = com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(
            listOf(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(ProductType.INAPP).build()),
        ).build()
        // The query can return other products, so the result is filtered by exact id. A null list
        // or no match calls onNotFound and returns null.
        return billingClientManager.getBillingClient().queryProductDetails(params).productDetailsList?.firstOrNull { it.productId == productId }
            ?: run { onNotFound?.invoke(); null }
    }
}
