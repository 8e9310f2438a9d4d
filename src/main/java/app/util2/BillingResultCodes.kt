package app.util2

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The store's response code of this result; a code other than OK is logged under [logTag]. */
fun BillingResult.checkErrorCode(logTag: String): Int {
    if (responseCode != BillingResponseCode.OK) {
        Log.w("Billing", "$logTag: $responseCode $debugMessage")
    }
    return responseCode
}
