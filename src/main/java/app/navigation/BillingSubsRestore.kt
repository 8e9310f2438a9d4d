package app.navigation

import tap.photo.boost.restoration.MainActivity

/**
 * Runs the billing purchase processor for the subscription ("subs")
 * product type.
 */
class BillingSubsRestore(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // Only the "subs" product type is queried here; no other product type is passed.
        activity.billingPurchaseProcessor.queryPurchases("subs")
    }
}
