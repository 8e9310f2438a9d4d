package Va

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow (what asStateFlow() hands out): [a] is the flow it reads. The ads
 * controller keeps its ad state behind one; the flow adapter's last kind collects [a].
 */
class X_2(@JvmField val a: StateFlow<Any?>) : StateFlow<Any?> by a
