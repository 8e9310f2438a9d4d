/*
 * Pairs a BillingResult with a nullable list of product details.
 */
package app.billing

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<*>?
)
