/*
 * Pairs a BillingResult with a non-null list of purchases.
 */
package app.billing

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<*>)
