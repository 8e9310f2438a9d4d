/*
 * Queries the billing client for details of a fixed set of product ids and turns each returned
 * ProductDetails into a ProductModel, including its one-time offer, subscription offers and
 * pricing phases. invoke wraps fetch in a delayed retry that runs while the result is empty. fetch
 * builds the request, hands a completable deferred to the async query through a listener, and
 * suspends until the deferred is completed. A failed result code and an empty product list both
 * come back as an empty list, so both lead to a retry.
 */
package app.billing4

import app.ads.util.AdViewUtils
import app.billing3.BillingManager
import app.billing5.PricingPhase
import app.billing6.ProductModel
import app.billing7.OneTimePurchaseOfferDetailsModel
import app.core.ProductListBuilder
import app.subscription.SubscriptionModel
import billing.BillingHolder
import billingapi.ProductDetailsQueryResult
import coroutines.CoroutineBuilders
import coroutines.Delay
import query.ProductQueryParams
import com.android.billingclient.api.QueryProductDetailsParams

class ProductDetailsQuery(
    private val productIds: LinkedHashSet<String>,
    private val billingHolder: BillingHolder,
    /** The store's product type asked for: "subs" (subscriptions) or "inapp" (app.billing3.ProductIdsLoader's boost packs). */
    private val productType: String = "subs",
) {

    /**
     * Retries nest: each retry calls invoke again on the holder's dispatcher, and that inner call
     * runs the same loop. If retries starts at 0 and every fetch is empty, the counter climbs to 5
     * inside the nested calls, giving at most six fetches and then an empty list. retries is not
     * reset here, so a holder that has already reached 5 gets a single fetch.
     */
    suspend operator fun invoke(): List<ProductModel> {
        // Retries after a short delay while nothing was found; the retry count is shared with nested queries
        var results = fetch()
        while (results.isEmpty() && billingHolder.retries < 5) {
            billingHolder.retries++
            Delay.delay(400L)

            results = CoroutineBuilders.withContext(billingHolder.dispatcher) { invoke() }
        }
        return results
    }

    suspend fun fetch(): List<ProductModel> {
        val productModels = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(productId)
                // Every id is requested with the one product type ("subs" unless given).
                setProductType(productType)
            }.build()
        }
        val productListBuilder = ProductListBuilder()
        productListBuilder.setProductList(productModels)

        val billingManager: BillingManager = billingHolder.billingManager
        val billingClient = billingManager.getBillingClient()
        // If productListBuilder's value is still null after setProductList, no query is sent and
        // IllegalArgumentException reaches the caller without going through invoke's retry.
        if (productListBuilder.value == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryProductDetailsParams = ProductQueryParams(productListBuilder)

        // The listener completes the deferred with the query result.
        val deferred = CoroutineBuilders.completableDeferred<ProductDetailsQueryResult>()
        val listener = ProductListBuilder()
        listener.value = deferred
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener)
        // Any non-zero code from checkErrorCode makes fetch return an empty list at once, before
        // any mapping.
        val productDetailsResult = deferred.await().also {
            val code = AdViewUtils.checkErrorCode(it.billingResult, "productDetailsResult")
            if (code != 0) return emptyList()
        }
        // A null product list maps to an empty result. oneTimePurchaseOfferDetails is always a
        // model, with all three fields null when the store gave no one-time offer.
        // subscriptionOfferDetails stays null when absent, and each SubscriptionModel repeats its
        // product's id.
        val productModelsToReturn: List<ProductModel> = productDetailsResult.productDetailsList.orEmpty().mapTo(mutableListOf()) { productDetails ->
            val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
            ProductModel(
                productId = productDetails.productId,
                productType = productDetails.productType,
                name = productDetails.name,
                description = productDetails.description,
                title = productDetails.title,
                oneTimePurchaseOfferDetails = OneTimePurchaseOfferDetailsModel(
                    oneTimeOffer?.formattedPrice,
                    oneTimeOffer?.priceAmountMicros,
                    oneTimeOffer?.priceCurrencyCode
                ),
                subscriptionOfferDetails = productDetails.subscriptionOfferDetails?.map { offer ->
                    SubscriptionModel(
                        basePlanId = offer.basePlanId,
                        offerId = offer.offerId,
                        offerTags = offer.offerTags,
                        offerToken = offer.offerToken,
                        pricingPhases = offer.pricingPhases.pricingPhaseList.map { pricingPhase ->
                            PricingPhase(
                                billingCycleCount = pricingPhase.billingCycleCount,
                                billingPeriod = pricingPhase.billingPeriod,
                                formattedPrice = pricingPhase.formattedPrice,
                                priceAmountMicros = pricingPhase.priceAmountMicros,
                                priceCurrencyCode = pricingPhase.priceCurrencyCode,
                                recurrenceMode = pricingPhase.recurrenceMode
                            )
                        },
                        productId = productDetails.productId
                    )
                },
                productDetails = productDetails
            )

        }

        return productModelsToReturn
    }
}
