/*
 * Acknowledges or consumes purchases for one product through the premium billing handler.
 */
package app.ui.editor

class PurchaseCoroutine(
    private val dependencies: BillingDependencies,
    private val productId: String,
) {
    suspend fun acknowledge() {
        dependencies.billingPurchaseProcessor
            .billingPurchasePremiumHandler
            .acknowledgePurchases(
                listOf(productId)
            )
    }

    suspend fun consume() {
        dependencies.billingPurchaseProcessor
            .billingPurchasePremiumHandler
            .consumePurchases(
                listOf(productId)
            )
    }
}
