package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow's items ([kind] 3: each item is added to [items]; [owner] is the flow's holder). */
class ItemCollector(
    private val kind: Int,
    private val items: MutableList<Any?>,
    @Suppress("unused") private val owner: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> items.add(value)
            else -> throw IllegalArgumentException("ItemCollector kind $kind")
        }
    }
}
