package room

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine context as inside a Room transaction, with the [dispatcher] the transaction runs on. */
class TransactionElement(@JvmField val dispatcher: ContinuationInterceptor?) : AbstractCoroutineContextElement(KEY) {
    companion object {
        @JvmField val KEY: CoroutineContext.Key<TransactionElement> = object : CoroutineContext.Key<TransactionElement> {}
    }
}
