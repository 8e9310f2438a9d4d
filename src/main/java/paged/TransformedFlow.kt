package paged

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** [source] without the values that [areEquivalent] finds equal to the one before (distinctUntilChanged). */
class TransformedFlow(
    private val source: Flow<*>,
    private val areEquivalent: (Any?, Any?) -> Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.distinctUntilChanged(areEquivalent).collect(collector)
    }
}
