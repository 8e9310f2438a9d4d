package analytics

import app.billing.model.PurchaseModel

/**
 * Reports a completed purchase to analytics: a subscription, or an in-app product (a boost pack)
 * when [isInAppProduct] is true.
 */
class PurchaseAnalyticsManager(private val analytics: analytics2.Analytics) {
    fun trackPurchase(purchase: PurchaseModel, isInAppProduct: Boolean) {
        analytics.logEvent(
            if (isInAppProduct) "in_app_purchase" else "subscription_purchase",
            mapOf(
                "product_id" to purchase.products.firstOrNull(),
                "order_id" to purchase.orderId,
            ),
        )
    }
}
