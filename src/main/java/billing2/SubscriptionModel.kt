/*
 * One subscription offer: base plan, offer, tags, token, pricing, product.
 */
package billing2

data class SubscriptionModel(
    val basePlanId: String,
    val offerId: String?,
    val offerTags: List<*>,
    val offerToken: String,
    val pricing: ArrayList<*>,
    val productId: String,
)
