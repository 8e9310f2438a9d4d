package connection

import billingclient.BillingClientManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Tells the billing state whether the connection to the store came up, or was lost. */
class ConnectionListener(private val manager: BillingClientManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        manager.stateHolder.update(billingResult.responseCode == BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        manager.stateHolder.update(false)
    }
}
