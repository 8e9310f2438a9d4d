/*
 * Pairs a billing outcome with the purchases it reported, possibly null.
 */
package app.billing7

import store.BillingOutcome

data class OnPurchaseModel(
    val billingResult: BillingOutcome,
    val purchases: List<PurchaseModel>?
)
