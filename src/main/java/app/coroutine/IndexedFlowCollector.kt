package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of SuspendBlock kinds 11 and 14 ([kind] 5 and 7, on their [owner]). Nothing starts
 * those kinds yet and no caller shows what their items do, so each kind throws.
 */
class IndexedFlowCollector(
    @Suppress("unused") private val owner: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalArgumentException("IndexedFlowCollector kind $kind")
    }
}
