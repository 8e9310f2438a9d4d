package app.billing

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import camera.zoom.i0
import com.android.billingclient.api.BillingClient as PlayBillingClient

/**
 * Receives the store's answer to the in-app-messages request: result code 1 means the user
 * changed a subscription's payment status, so the purchases are checked again through the
 * listener's BillingClientManager.
 */
class InAppMessagesResultReceiver(
    private val client: PlayBillingClient,
    handler: Handler?,
    private val listener: i0,
) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode != 1) return
        Log.i("BillingClient", "payment_status_changed " + (resultData?.getString("purchaseToken") ?: "no_purchase_token_available"))
        (listener.b as billingclient.BillingClientManager).addBillingClientListeners()
    }
}
