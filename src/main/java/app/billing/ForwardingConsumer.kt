/*
 * Adapts one accept(value) call to one of several callback shapes, chosen by the kind fixed at
 * construction. Kinds 0 and 1 pass a BillingResult to billing listeners, and kind 2 relays to
 * another a_2. Kind 3 feeds a PhotoMultiHandler, and any other kind drains the listener list that
 * s6.f_2.d holds under the key in target.
 */
package app.billing

import app.ads.vungle.ResultDispatcher
import photo.PhotoMultiHandler
import java.util.Objects
import app.pool.a_2

class ForwardingConsumer : a_2 {
    val kind: Int
    var target: Any? = null

    /**
     * This constructor leaves target null, so target must be set before accept, or the
     * requireNonNull in kind 2 throws.
     */
    constructor() {
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val billingResult = value as BillingResult
                val details = z_2(ArrayList(), ArrayList())
                val productDetailsResponseListener = target as ProductDetailsResponseListener
                productDetailsResponseListener.onProductDetailsResponse(billingResult, details)
            }

            1 -> {
                val forwardingResponseListener = target as ResultDispatcher
                forwardingResponseListener.onBillingResult(value as BillingResult)
            }

            2 -> {
                val listener = Objects.requireNonNull(target as a_2?, "Listener is not set.")
                listener.accept(value)
            }

            3 -> {
                val connectionResult = value as s6.e_2?
                val photoMultiHandler = target as PhotoMultiHandler
                // A null result is replaced by s6.e_2(-3), so the handler is never passed null.
                photoMultiHandler.onResult(connectionResult ?: s6.e_2(-3))
            }

            else -> {
                val connectionResult = value as s6.e_2?
                val listeners = synchronized(s6.f_2.c) {
                    val pending = s6.f_2.d
                    // The list is removed inside the lock, so each list is delivered only once,
                    // and its listeners run after the lock is released. A missing key returns
                    // without calling anyone.
                    val found = pending.get(target as String) as ArrayList<*>? ?: return
                    pending.remove(target as String)
                    found
                }
                var i = 0
                while (i < listeners.size) {
                    (listeners[i] as a_2).accept(connectionResult)
                    i++
                }
            }
        }
    }
}
