package factories

import kotlinx.coroutines.flow.Flow

/** Makes the array a combine fills with its flows' latest values; kind 19: one slot for each flow of [flows]. */
class ArrayFactoryLambda(val kind: Int, val flows: Array<Flow<Any?>>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> arrayOfNulls<Any?>(flows.size)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
