package Wa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/** Combining flows, as the tree's flow adapter (kind 5) calls it: kotlinx's combineTransform. */
object c_2 {
    /**
     * Emits into [collector] what [transform] makes of each array of the [flows]' latest values.
     * kotlinx makes the arrays itself, so [arrayFactory] is not needed here.
     */
    @JvmStatic
    suspend fun a(
        transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        @Suppress("UNUSED_PARAMETER") arrayFactory: () -> Any?,
        flows: Array<Flow<Any?>>,
    ) = collector.emitAll(combineTransform<Any?, Any?>(flows.asList()) { values -> transform(this, values) })
}
