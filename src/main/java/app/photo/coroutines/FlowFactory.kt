package app.photo.coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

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

    /** A state flow holding value (the name PresetViewModel calls). */
    @JvmStatic
    fun <T> mutableFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The flow as a state flow in scope, started by policy, holding initial until it emits. */
    @JvmStatic
    fun <T> share(flow: kotlinx.coroutines.flow.Flow<T>, scope: kotlinx.coroutines.CoroutineScope, policy: kotlinx.coroutines.flow.SharingStarted, initial: T): kotlinx.coroutines.flow.StateFlow<T> =
        flow.stateIn(scope, policy, initial)

    /** The channel's elements as a flow, each received by one collector (the navigator's events). */
    @JvmStatic
    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
