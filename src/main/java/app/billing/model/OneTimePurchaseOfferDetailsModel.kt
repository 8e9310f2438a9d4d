/*
 * Holds a one-time offer's formatted price, micros amount and currency code, each nullable.
 */
package app.billing.model

internal data class OneTimePurchaseOfferDetailsModel(
    val formattedPrice: String?,
    val priceAmountMicros: Long?,
    val priceCurrencyCode: String?
)
