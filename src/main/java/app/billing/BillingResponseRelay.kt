/*
 * Adapts the two billing query callbacks to one FlowSink: each response is wrapped in a result
 * object and completed on responseSink.
 */
package app.billing

import jobs.FlowSink

/**
 * Passes billing query results on to [responseSink].
 */
class BillingResponseRelay : ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Must be set before either callback fires, or the lateinit access throws.
     */
    lateinit var responseSink: FlowSink

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: ProductDetailsResult,
    ) {
        responseSink.complete(
            ProductDetailsResponse(billingResult, productDetailsResult.productDetailsList),
        )
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>,
    ) {
        responseSink.complete(PurchasesResult(billingResult, purchasesList))
    }
}
