package Va

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The flow builders under the library's shrunk facade name; q reads a channel as a flow (receiveAsFlow). */
object c0_2 {
    fun <T> q(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
