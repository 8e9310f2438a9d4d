package transforms

import kotlinx.coroutines.flow.FlowCollector

/**
 * What a combine emits for each array of its flows' latest values; kind 3: the values as a list.
 * [continuation] and [arity] are the lowered lambda's own (null, 3).
 */
class CombineTransformLambda(val kind: Int, val continuation: Any?, val arity: Int) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            3 -> collector.emit(values.toList())
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
