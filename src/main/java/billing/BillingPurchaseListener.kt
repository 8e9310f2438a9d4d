/*
 * Forwards every purchase update as one OnPurchaseModel on the holder's events channel. It keeps
 * the result and the purchase list, which may be null, together.
 */
package billing

import app.billing.BillingResult
import app.billing.Purchase
import app.billing.PurchasesUpdatedListener
import app.billing.model.OnPurchaseModel
import app.channel.EventChannelHolder

class BillingPurchaseListener(private val billingPurchaseAfterFlow: EventChannelHolder) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        billingPurchaseAfterFlow.events.dispatch(OnPurchaseModel(billingResult, purchases))
    }
}
