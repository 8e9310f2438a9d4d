package billing2

/**
 * offerId may be null, while basePlanId, offerToken and productId are always required.
 */
data class SubscriptionModel(
    val basePlanId: String,
    val offerId: String?,
    val offerTags: List<*>,
    val offerToken: String,
    val pricing: ArrayList<*>,
    val productId: String,
) {
    /** The first part of the offer's key "product/base plan" (the paywall's list key). */
    val prefix: String
        get() = productId

    /** The second part of the offer's key. */
    val id: String
        get() = basePlanId
}
