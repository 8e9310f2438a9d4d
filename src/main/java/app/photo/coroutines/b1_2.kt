// kotlinx.coroutines' flow builders under the shrunk name the view models call, joined to FlowFactory.
package app.photo.coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object b1_2 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = FlowFactory.create(value)

    /** The channel's elements as a flow, each received by one collector (receiveAsFlow). */
    @JvmStatic
    fun <T> x(channel: ReceiveChannel<T>): Flow<T> = FlowFactory.eventFlowOf(channel)

    /** The read-only view of a state flow (asStateFlow). */
    @JvmStatic
    fun <T> y(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
