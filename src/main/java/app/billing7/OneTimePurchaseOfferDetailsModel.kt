/*
 * Holds a one-time offer's price text, micro amount and currency code.
 */
package app.billing7

data class OneTimePurchaseOfferDetailsModel(
    val formattedPrice: String?,
    val priceAmountMicros: Long?,
    val priceCurrencyCode: String?
)
