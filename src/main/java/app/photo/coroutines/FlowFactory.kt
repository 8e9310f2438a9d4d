package app.photo.coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app's builders of state and event flows.
 */
object FlowFactory {
    /** A state flow holding value. */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The channel's elements as a flow, each received by one collector. */
    @JvmStatic
    fun <T> eventFlowOf(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    /** A read-only view of the shared flow, for its collectors. */
    @JvmStatic
    fun <T> asEventFlow(flow: MutableSharedFlow<T>): EventFlow<T> = EventFlow(flow)
}
