/*
 * Wraps a source as a coroutine context element under one shared Key, a kind-0 SharedHelper; b
 * ignores its argument and returns source.F().
 */
package app.util2

import app.dispatch.w_2
import compose.runtime.changelist.k0_2
import kotlin.coroutines.CoroutineContext
import app.util2.d_2

internal class ContextElement(val source: w_2) : d_2, k0_2, CoroutineContext.Element {

    override fun b(integer: Int?): List<Any?> {
        return source.F()
    }

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object {
        @JvmField
        val Key = SharedHelper(0)
    }
}
