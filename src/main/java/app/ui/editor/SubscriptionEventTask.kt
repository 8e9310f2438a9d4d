package app.ui.editor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a subscription push starts (renewed: kind 1, free trial cancelled: kind 0): the
 * store's subscriptions are read again, so the saved purchases and the premium status follow the
 * store.
 */
class SubscriptionEventTask(
    private val dependencies: BillingDependencies,
    val product: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val work: suspend () -> Unit = { dependencies.billingPurchaseProcessor.queryPurchasesByType("subs") }
        return work.startCoroutineUninterceptedOrReturn(completion)
    }
}
