package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The flow builders that the decompiled tree calls under these names. */
object FlowOps {
    fun <T> build(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
