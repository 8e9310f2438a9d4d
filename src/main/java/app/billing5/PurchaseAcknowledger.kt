/*
 * Acknowledges a store purchase through the billing client held by BillingClientManager, reporting
 * the outcome as a Boolean.
 */
package app.billing5

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.acknowledgePurchase
import vt.BillingClientManager

class PurchaseAcknowledger(private val billingClientManager: BillingClientManager) {
    suspend fun acknowledgePurchase(purchaseToken: String?): Boolean {
        // An unavailable client returns false before the token is checked, so a null token only
        // throws when the client is available.
        if (billingClientManager.isUnavailable()) {
            return false
        }

        // A null token throws IllegalArgumentException here rather than returning false.
        requireNotNull(purchaseToken) { "Purchase token must be set" }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val billingClient = billingClientManager.billingClient()
        // Suspends until the store answers the acknowledgement.
        val response = billingClient.acknowledgePurchase(acknowledgePurchaseParams)

        // Succeeds only when the response code is OK (0).
        return response.responseCode == BillingResponseCode.OK
    }
}
