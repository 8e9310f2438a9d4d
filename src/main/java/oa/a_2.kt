// The collector home's gallery effect (SuspendLambdaCase kind 7) hands its paged media to, under the shrunk name
// the lowered code builds it by.
package oa

import app.paging.LazyItemSource
import kotlinx.coroutines.flow.FlowCollector

/** Kind 1: each refresh request of the gallery view model makes the presented pages again. */
class a_2(private val items: LazyItemSource<*>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        items.c.refresh()
    }
}
