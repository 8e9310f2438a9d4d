/*
 * Builds one client from the context and purchase listener when the manager is created.
 * isDisconnected returns the negation of c(). connect returns early when c() is true; otherwise it
 * calls g() with a CallbackAdapter holding this manager.
 */
package app.billing3

import S1.e_2
import app.billing.state.BillingClientStateHolder
import app.callback.CallbackAdapter
import app.globals.AppGlobals
import android.content.Context
import app.core.A_2
import purchase2.PurchaseUpdateListener
import t4.a_2
import t4.b_2

class BillingManager(
    private val stateHolder: BillingClientStateHolder,
    private val context: Context,
    private val listener: PurchaseUpdateListener
) {
    private var billingClient: b_2 = e_2(context).apply {
        a = A_2(28)
        b = listener
    }.a()

    @Synchronized
    fun getBillingClient(): a_2 = billingClient

    fun isDisconnected(): Boolean {
        val disconnected = !getBillingClient().c()
        AppGlobals.log()
        return disconnected
    }

    fun connect() {
        val isReady = getBillingClient().c()
        AppGlobals.log()
        // Returning here keeps g() from being called again while c() is already true.
        if (isReady) return
        getBillingClient().g(
            CallbackAdapter(28, this)
        )
    }
}
