package app.billing5

import app.ads.vungle.f_2
import app.billing.b_2
import app.billing.m_2
import oq.b0_2
import app.encoding.d_2
import vt.BillingClientManager

class PurchaseAcknowledger(private val billingClientManager: BillingClientManager) {
    suspend fun acknowledgePurchase(purchaseToken: String?): Boolean {
        // An unavailable client returns false before the token is checked, so a null token throws
        // only when the client is available.
        if (billingClientManager.isUnavailable()) {
            return false
        }

        requireNotNull(purchaseToken) { "Purchase token must be set" }

        val acknowledgePurchaseParams = b_2(0)
        acknowledgePurchaseParams.b = purchaseToken
        val billingClient = billingClientManager.billingClient()
        val deferred = b0_2.a()
        // Listener that hands the acknowledgement result to the deferred
        val listener = f_2(13, false)
        listener.b = deferred
        billingClient.e(acknowledgePurchaseParams, listener)
        // Suspends until the listener completes the deferred.
        val response = deferred.u()

        // Succeeds only when the derived code is 0.
        return d_2.R(response as m_2, "acknowledgePurchase") == 0
    }
}
