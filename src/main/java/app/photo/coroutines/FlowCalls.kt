// Flow and channel calls under the shrunk names the decompiled view models use, each the real kotlinx call.
package app.photo.coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/** Flow.collect. */
suspend fun <T> Flow<T>.j(collector: kotlinx.coroutines.flow.FlowCollector<T>) = collect(collector)

/** Flow.first { predicate }. */
suspend fun <T> Flow<T>.r(predicate: suspend (T) -> Boolean): T = first(predicate)

/** ReceiveChannel.receiveAsFlow. */
fun <T> ReceiveChannel<T>.x(): Flow<T> = receiveAsFlow()
