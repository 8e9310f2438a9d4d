package tap.photo.boost.restoration.purchase_rtdn.core

import android.content.Context
import app.billing.model.PurchaseModel

/**
 * Sends a confirmed subscription's purchase id to the back end: queues the RTDN upload of its
 * token and first product.
 */
class SubscriptionInfoUpdater(private val context: Context) {
    fun executeUpdateSubscriptionInfoNew(purchase: PurchaseModel) {
        val productId = purchase.products.firstOrNull() ?: return
        PurchaseRtdnScheduler.enqueue(context, purchase.purchaseToken, productId)
    }
}
