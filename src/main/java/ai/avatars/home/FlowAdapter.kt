// SafeCollector is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.avatars.home

import Va.X_2
import Va.q_2
import Va.v_2
import Wa.c_2
import factories.ArrayFactoryLambda
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import transforms.CombineTransformLambda
import kotlin.coroutines.coroutineContext

/** Flow whose collection behaviour is selected by [kind]. */
class FlowAdapter(
    val kind: Int,
    val upstream: Any,
) : Flow<Any?> {

    /**
     * The secondary constructor always picks kind 3, so the block runs against a SafeCollector on
     * each collect.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(3, block)

    /**
     * Each collect casts upstream to the type its kind implies, so a kind that does not match
     * upstream fails with ClassCastException only when collection starts, not at construction.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as MutableStateFlow<Any?>).collect(FlowMapCollector(collector, 0))
            1 -> (upstream as v_2).collect(FlowMapCollector(collector, 1))
            2 -> (upstream as Flow<Any?>).collect(FlowMapCollector(collector, 2))
            3 -> {
                // The SafeCollector is built with the caller's context so emissions go through its
                // context checks; the finally block calls releaseIntercepted even when the block
                // throws or is cancelled.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (upstream as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            // coroutineScope makes collect return only after every child started in this scope has
            // finished.
            4 -> coroutineScope {
                (upstream as q_2).collect(collector)
            }
            5 -> {
                val flows = upstream as Array<Flow<Any?>>
                c_2.a(
                    CombineTransformLambda(3, null, 3),
                    collector,
                    ArrayFactoryLambda(19, flows),
                    flows,
                )
            }
            else -> ((upstream as X_2).a as MutableStateFlow<Any?>).collect(FlowMapCollector(collector, 3))
        }
    }
}
