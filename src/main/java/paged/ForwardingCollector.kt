package paged

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [target], a flow collector. */
class ForwardingCollector(private val target: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as FlowCollector<Any?>).emit(value)
    }
}
