package rq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow operators under the shrunk names the tree calls. */
object b1_2 {
    /** conflate: a slow collector gets the latest value. */
    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow.conflate()

    /** The read-only view of a state flow (asStateFlow). */
    @JvmStatic
    fun <T> y(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** distinctUntilChanged: a value equal to the one before is not handed on (MediaRefreshAction kind 1). */
    @JvmStatic
    fun <T> n(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
