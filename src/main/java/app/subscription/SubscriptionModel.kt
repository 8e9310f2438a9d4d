package app.subscription

import app.billing5.PricingPhase

/**
 * One subscription offer of a product, copied from the store's answer (the product loader builds
 * it; the billing repository picks an offer and reads its phases and token).
 */
data class SubscriptionModel(
    val basePlanId: String,
    val offerId: String?,
    val offerTags: List<String>,
    val offerToken: String,
    val pricingPhases: List<PricingPhase>,
    val productId: String,
) {
    /** The offer's phases in order (trial first, then the recurring price). */
    val pricing: List<PricingPhase> get() = pricingPhases

    /** The first part of the offer's key "product/base plan" (the paywall's list key). */
    val prefix: String
        get() = productId

    /** The second part of the offer's key. */
    val id: String
        get() = basePlanId
}
