/*
 * Builds one coroutine scope per instance from the companion's shared context element plus further
 * elements, and stores the cache without using it here.
 */
package typeface

import kotlin.coroutines.EmptyCoroutineContext

class FontLoaderScope(val cache: a1.b_2) {
    val scope: tq.d_2

    init {
        val injectedContext = EmptyCoroutineContext
        // EmptyCoroutineContext adds nothing, so the context holds just the two named elements.
        val context = contextElement + h5.i_2.a + injectedContext
        scope = oq.b0_2.b(context + oq.u1_2(null))
    }

    companion object {
        @JvmField
        val contextElement = d5.n_2(oq.w_2.a)
    }
}
