package app.billing5

/**
 * One pricing phase of a subscription offer, copied from the store's answer (the product loader
 * builds it): a trial is a phase whose price is zero.
 */
data class PricingPhase(
    val billingCycleCount: Int,
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val recurrenceMode: Int,
) {
    /** The phase's price in micros (the offer search reads it under this name). */
    val price: Long get() = priceAmountMicros
}
