package paged

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [downstream] with its index, counted in [counter] from its start value. */
class IndexedCollector(private val counter: Ref.IntRef, private val downstream: FlowCollector<*>) : FlowCollector<Any?> {
    constructor(downstream: FlowCollector<*>, counter: Ref.IntRef) : this(counter, downstream)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (downstream as FlowCollector<Any?>).emit(IndexedValue(counter.element++, value))
    }
}
