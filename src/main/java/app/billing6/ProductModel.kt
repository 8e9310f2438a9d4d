/*
 * Holds one store product's details and finds a matching subscription offer among its offers.
 * findOfferDetails scans the offers in list order and returns the first whose product and offer
 * ids match, optionally skipping offers without a free pricing phase.
 */
package app.billing6

import app.billing7.OneTimePurchaseOfferDetailsModel
import app.subscription.SubscriptionModel
import t4.j

data class ProductModel(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val title: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetailsModel,
    val subscriptionOfferDetails: List<SubscriptionModel>?,
    val productDetails: j
) {
    fun findOfferDetails(productId: String, offerId: String?, withFree: Boolean): SubscriptionModel? {
        var offerTokenCandidate: SubscriptionModel? = null

        // A null offer list gives null.
        subscriptionOfferDetails?.let {
             for (item in subscriptionOfferDetails){
                 if (withFree){
                     // Only offers with a free pricing phase qualify
                     if (!item.pricing.any { pp -> pp.price == 0L }){
                         continue
                     }
                 }
                 // A null offerId matches any offer of the product, so the first qualifying offer
                 // wins.
                 if (item.productId == productId && (offerId==null || (item.offerId == offerId) )) {
                     offerTokenCandidate = item
                     break
                 }
            }
        }

        return offerTokenCandidate
    }
}
