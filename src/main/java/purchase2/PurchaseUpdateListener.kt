/*
 * Billing callback that wraps each purchase update, the result plus a purchase list that may be
 * null, in an OnPurchaseModel and hands it to the purchase flow's listener.
 */
package purchase2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import pc.PurchaseFlow
import app.billing7.OnPurchaseModel

class PurchaseUpdateListener(
    private val billingPurchaseAfterFlow: PurchaseFlow,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        OnPurchaseModel(billingResult, list).apply {
            billingPurchaseAfterFlow.listener.onPurchase(this)
        }
    }
}
