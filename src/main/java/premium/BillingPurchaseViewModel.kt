/*
 * Exposes premium status, premium error and the purchase-success stream. Each is copied once at
 * construction from the injected handlers, and no logic is added.
 */
package premium

import androidx.lifecycle.ViewModel
import purchases.PurchaseHandler
import app.photo.coroutines.d_2
import app.photo.coroutines.v0_2
import premium2.PremiumStatus

class BillingPurchaseViewModel(premiumHandler: PremiumStatus, billingPurchaseSuccessEvent: PurchaseHandler) : ViewModel() {
    val isPremium: v0_2 = premiumHandler.isPremium
    val premiumError: v0_2 = premiumHandler.premiumError
    val purchaseSuccessEvent: d_2 = billingPurchaseSuccessEvent.purchaseFlow
}
