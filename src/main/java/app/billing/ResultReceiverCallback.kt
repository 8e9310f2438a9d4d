/*
 * Turns a ResultReceiver delivery into one of two actions, decided by which constructor built the
 * instance. With a TaskCompletionSource, the task is completed with null. With an i0, the bundle
 * is read as a billing response, and a purchase status event may be sent through the
 * BillingClientManager held in the i0's b.
 */
package app.billing

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import app.billing.BillingClientManager
import app.startup.LoggerHolder
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.TaskCompletionSource
import app.encoding.toRouteWithParams
import camera.zoom.i0

class ResultReceiverCallback : ResultReceiver {
    val callback: Any

    constructor(handler: Handler?, taskCompletionSource: TaskCompletionSource<*>) : super(handler) {
        callback = taskCompletionSource
    }

    constructor(owner: e_2, handler: Handler?, listener: i0) : super(handler) {
        callback = listener
    }

    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        when (callback) {
            is i0 -> {
                val response = zze.zzg(bundle, "BillingClient")
                val billingClientManager = callback.b as BillingClientManager
                val purchaseToken = response.purchaseToken

                // Only codes 0 and 1 act, and every other code is ignored. Code 1 sends
                // "payment_status_changed" with the token, or with a placeholder string when the
                // token is null.
                if (response.responseCode == 0) {
                    LoggerHolder.logger.logWarn()
                } else if (response.responseCode == 1) {
                    billingClientManager.events.send(
                        "payment_status_changed".toRouteWithParams(
                            mapOf("purchase_token" to (purchaseToken ?: "no_purchase_token_available"))
                        )
                    )
                    LoggerHolder.logger.logWarn()
                }
            }
            is TaskCompletionSource<*> -> {
                // trySetResult does nothing once the task is complete, so a repeated delivery does
                // not throw. The result code and bundle are not used here.
                @Suppress("UNCHECKED_CAST")
                (callback as TaskCompletionSource<Any?>).trySetResult(null)
            }
        }
    }
}
