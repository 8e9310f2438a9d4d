/*
 * Base class for dispatchers stored in a coroutine context under the ContinuationInterceptor key.
 * Its polymorphic Key lets lookups by ContinuationInterceptor or by CoroutineDispatcher both find
 * it. Subclasses supply dispatch, and limitedParallelism wraps the dispatcher in a
 * LimitedDispatcher.
 */
package coroutines

import app.heap.HeapHelper
import app.heap.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

internal abstract class CoroutineDispatcher() : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * The cast lambda returns null when the context's interceptor is not a CoroutineDispatcher, so
     * looking up this key then yields null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )

    // Removes this dispatcher when the key is ContinuationInterceptor or a polymorphic key it matches
    @OptIn(ExperimentalStdlibApi::class)
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return minusPolymorphicKey(key)
    }

    @OptIn(ExperimentalStdlibApi::class)
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Returns this dispatcher for the ContinuationInterceptor key or for a polymorphic key
        // that accepts it, and null otherwise.
        return getPolymorphicElement(key)
    }

    internal abstract fun dispatch(context: CoroutineContext, block: kotlin.Runnable)

    internal open fun dispatchYield(context: CoroutineContext, runnable: kotlin.Runnable) {
        HeapHelper.runDispatch(this, context, runnable)
    }

    internal open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // True for every dispatcher except Unconfined.
        return this@CoroutineDispatcher !is Unconfined
    }

    override fun toString(): String {
        // Produces a string of the form "SimpleClassName@hexaddress".
        return "${javaClass.simpleName}@${CoroutineBuilders.hexAddress(this)}"
    }

    internal open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // The parallelism value is checked before the wrapper is created, and the wrapper is given
        // this dispatcher as its underlying dispatcher.
        HeapHelper.checkParallelism(parallelism)
        return LimitedDispatcher(dispatcher = this@CoroutineDispatcher, parallelism = parallelism)
    }
}
